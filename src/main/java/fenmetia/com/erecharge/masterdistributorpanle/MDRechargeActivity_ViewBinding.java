/*
 * Connects MDRechargeActivity's annotated view fields to views found under a root view. It sends
 * clicks on login, img_contact and float_back to the activity's submit method through
 * DebouncingOnClickListener. unbind clears the fields and detaches the three listeners, and it may
 * run only once.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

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

public class MDRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a non-null value means the bindings are still active.
   */
  private MDRechargeActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f080124;

  private View view7f0800ec;

  private View view7f0800c9;

  /**
   * Looks up views from the window's decor view, so it must run after setContentView.
   */
  @UiThread
  public MDRechargeActivity_ViewBinding(MDRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDRechargeActivity_ViewBinding(final MDRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with a message naming the field if the id is missing or has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // The login view is both stored in a field and wired to submit, which is why it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f080124 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap does not send two recharges.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'submit'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submit'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view7f0800c9 = view;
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
    MDRechargeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputUsername = null;
    target.inputAmmount = null;
    target.inputOperator = null;
    target.login = null;
    target.imgContact = null;
    target.floatBack = null;
    target.operatorName = null;
    target.layoutDashboard = null;
    target.noData = null;
    target.generalAppbar = null;

    // Removing the listeners keeps the views from holding a reference to the activity after
    // unbind.
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
  }
}
