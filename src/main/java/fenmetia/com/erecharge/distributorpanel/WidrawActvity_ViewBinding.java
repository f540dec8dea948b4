/*
 * Connects WidrawActvity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view in source, casts it to the field's type and assigns it to
 * the target. Both login and float_back get a debouncing listener that forwards to target.submit,
 * which switches on the view id. unbind reverses all of this, clearing the fields and detaching
 * both listeners.
 */
package fenmetia.com.erecharge.distributorpanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WidrawActvity_ViewBinding implements Unbinder {
  private WidrawActvity target;

  /**
   * Kept only so unbind can detach the click listener from these views.
   */
  private View view7f090080;

  private View view7f09016a;

  @UiThread
  public WidrawActvity_ViewBinding(WidrawActvity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WidrawActvity_ViewBinding(final WidrawActvity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // ButterKnife's findRequiredView throws if the id is missing from the layout, so layout
    // changes must keep these ids.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f09016a = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submit'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.layoutDashboard = Utils.findRequiredViewAsType(source, R.id.layout_dashboard, "field 'layoutDashboard'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.generalAppbar = Utils.findRequiredViewAsType(source, R.id.general_appbar, "field 'generalAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidrawActvity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputAmmount = null;
    target.inputOperator = null;
    target.login = null;
    target.floatBack = null;
    target.operatorName = null;
    target.layoutDashboard = null;
    target.noData = null;
    target.generalAppbar = null;

    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
