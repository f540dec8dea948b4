/*
 * Binds seven views of the FosSearchActivity layout into its fields and sends taps on float_back
 * to SbmitClick. The constructor looks up each view by id under the given root and fails if a
 * required view is missing or has the wrong type. unbind clears those fields and removes the
 * listener, and it throws if it is called a second time.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FosSearchActivity_ViewBinding implements Unbinder {
  private FosSearchActivity target;

  /**
   * Keeps the float_back view so that unbind can detach its click listener.
   */
  private View view2131230921;

  @UiThread
  public FosSearchActivity_ViewBinding(FosSearchActivity target) {
    // The decor view is used as the root, so the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FosSearchActivity_ViewBinding(final FosSearchActivity target, View source) {
    this.target = target;

    View view;
    // float_back is both a field and a click target, so it is fetched as a View first and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'SbmitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SbmitClick(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This binding expects a plain RecyclerView at recycler_view, while the retailer screen's
    // binding expects an EasyRecyclerView at the same id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.searchbox = Utils.findRequiredViewAsType(source, R.id.searchbox, "field 'searchbox'", EditText.class);
    target.generalAppbar = Utils.findRequiredViewAsType(source, R.id.general_appbar, "field 'generalAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FosSearchActivity target = this.target;
    // Throwing here turns a second unbind into a clear error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.operatorName = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.searchbox = null;
    target.generalAppbar = null;

    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
