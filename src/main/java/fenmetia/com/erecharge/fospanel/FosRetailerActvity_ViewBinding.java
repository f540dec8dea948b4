/*
 * Binds the views of a FosRetailerActvity layout into that activity's fields and sends taps on the
 * confirm and float_back views to its submitSearch method. The constructor looks up each view by
 * id under the given root and stops with an error if a required view is missing or has the wrong
 * type. unbind reverses this: it nulls every bound field and detaches both click listeners. It can
 * be called only once per binding.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class FosRetailerActvity_ViewBinding implements Unbinder {
  private FosRetailerActvity target;

  /**
   * Keeps the confirm view so that unbind can remove its click listener after the activity's
   * fields have been cleared.
   */
  private View view2131230831;

  private View view2131230921;

  @UiThread
  public FosRetailerActvity_ViewBinding(FosRetailerActvity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FosRetailerActvity_ViewBinding(final FosRetailerActvity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    // confirm is both a field and a click target, so it is first fetched as a plain View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'submitSearch'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131230831 = view;
    // The debouncing listener stops rapid repeated taps from calling submitSearch more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearch(p0);
      }
    });
    // Both confirm and float_back call submitSearch, so the view passed in is the only thing that
    // tells which one was tapped.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitSearch'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearch(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FosRetailerActvity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.inputMobile = null;
    target.confirm = null;
    target.floatBack = null;
    target.operatorName = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
