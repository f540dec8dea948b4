/*
 * Connects RetailerDthActivity's fields and click handler to the views in a view tree. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * also attaches listeners that forward taps on the back icon, the recharge button and the fetch
 * link to submitClick. unbind reverses this by clearing the activity's view fields and the three
 * listeners, and it may run only once.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetailerDthActivity_ViewBinding implements Unbinder {
  private RetailerDthActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners later.
   */
  private View view2131230921;

  private View view2131230805;

  private View view2131230910;

  @UiThread
  public RetailerDthActivity_ViewBinding(RetailerDthActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerDthActivity_ViewBinding(final RetailerDthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description names the field and method
    // bound to that view.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    // The listener forwards each tap to submitClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it to the given class in one step.
    target.opeName = Utils.findRequiredViewAsType(source, R.id.ope_name, "field 'opeName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.opImage = Utils.findRequiredViewAsType(source, R.id.op_image, "field 'opImage'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.imageOperator = Utils.findRequiredViewAsType(source, R.id.image_operator, "field 'imageOperator'", ImageView.class);
    target.selectOperator = Utils.findRequiredViewAsType(source, R.id.selectOperator, "field 'selectOperator'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fetchBillAmmount, "field 'fetchBillAmmount' and method 'submitClick'");
    target.fetchBillAmmount = Utils.castView(view, R.id.fetchBillAmmount, "field 'fetchBillAmmount'", TextView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
    target.amountPayble = Utils.findRequiredViewAsType(source, R.id.amount_payble, "field 'amountPayble'", MyTextView.class);
    target.balanceDetail = Utils.findRequiredViewAsType(source, R.id.balance_detail, "field 'balanceDetail'", MyTextView.class);
    target.billMessage = Utils.findRequiredViewAsType(source, R.id.bill_message, "field 'billMessage'", MyTextView.class);
    target.llDthRecharge = Utils.findRequiredViewAsType(source, R.id.ll_dth_recharge, "field 'llDthRecharge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerDthActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.opeName = null;
    target.balance = null;
    target.opImage = null;
    target.etMobile = null;
    target.viewPlan = null;
    target.etAmount = null;
    target.imageOperator = null;
    target.selectOperator = null;
    target.operator = null;
    target.btnRecharge = null;
    target.fetchBillAmmount = null;
    target.CustomerName = null;
    target.amountPayble = null;
    target.balanceDetail = null;
    target.billMessage = null;
    target.llDthRecharge = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
