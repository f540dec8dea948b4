/*
 * Links BowsePlanData's recyclerView and text fields to views found by id in the fragment's
 * inflated layout, then clears them on unbind. target is nulled on the first unbind, so a second
 * call throws IllegalStateException instead of silently doing nothing.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BowsePlanData_ViewBinding implements Unbinder {
  private BowsePlanData target;

  @UiThread
  public BowsePlanData_ViewBinding(BowsePlanData target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when the id is missing from the layout
    // or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BowsePlanData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.text = null;
  }
}
