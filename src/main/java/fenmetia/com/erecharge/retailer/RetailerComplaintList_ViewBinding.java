/*
 * Finds the activity's four views by id inside its window and stores them in its fields, then
 * clears those fields again when unbind is called.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetailerComplaintList_ViewBinding implements Unbinder {
  private RetailerComplaintList target;

  @UiThread
  public RetailerComplaintList_ViewBinding(RetailerComplaintList target) {
    // Uses the window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerComplaintList_ViewBinding(RetailerComplaintList target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.floatBack = Utils.findRequiredViewAsType(source, R.id.float_back, "field 'floatBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.refreshHistory = Utils.findRequiredViewAsType(source, R.id.refresh_history, "field 'refreshHistory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerComplaintList target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.floatBack = null;
    target.recyclerView = null;
    target.noData = null;
    target.refreshHistory = null;
  }
}
