/*
 * Butter Knife binding for FosListActivity. The constructor finds each bound view under the root,
 * fills the activity's fields, and hooks confirm and float_back to submitSearch through debouncing
 * listeners. Both clickable views are held so that unbind can detach them; unbind clears every
 * field and throws if it was already called.
 */
package fenmetia.com.erecharge.distributorpanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FosListActivity_ViewBinding implements Unbinder {
  private FosListActivity target;

  private View view2131230831;

  private View view2131230921;

  @UiThread
  public FosListActivity_ViewBinding(FosListActivity target) {
    // Uses the decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FosListActivity_ViewBinding(final FosListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    // Both confirm and float_back call submitSearch with the clicked view, so that method tells
    // search from back by the view it receives.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'submitSearch'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearch(p0);
      }
    });
    // recyclerView and noData are bound only as fields; no listener is set on them here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitSearch'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearch(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FosListActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.operatorName = null;
    target.inputMobile = null;
    target.confirm = null;
    target.recyclerView = null;
    target.floatBack = null;
    target.noData = null;

    // Removing the listeners drops their captured reference to target.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
