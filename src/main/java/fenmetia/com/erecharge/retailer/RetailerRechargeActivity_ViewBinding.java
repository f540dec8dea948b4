/*
 * Binds RetailerRechargeActivity's annotated fields to views in its layout and routes clicks on
 * six of them to submitClick. The constructor finds each view by id and casts it to the declared
 * type. It keeps the clickable views in fields so that unbind can detach their listeners. unbind
 * nulls every bound field on the activity and can run only once, because a second call throws
 * IllegalStateException.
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

public class RetailerRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here is how unbind detects that the
   * bindings were already released.
   */
  private RetailerRechargeActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener.
   */
  private View view2131230921;

  private View view2131231082;

  private View view2131230803;

  private View view2131231103;

  private View view2131230805;

  private View view2131230909;

  /**
   * Uses the window's decor view as the lookup root, so every id in the activity's content can be
   * found.
   */
  @UiThread
  public RetailerRechargeActivity_ViewBinding(RetailerRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerRechargeActivity_ViewBinding(final RetailerRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView raises an error that names the field and method when the id is
    // missing, and the same view is then cast for the field.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset is posted to the
    // main thread, so a quick double tap reaches submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // Views without clicks are found and cast in one call and are not kept for unbind.
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.operatorImage = Utils.findRequiredViewAsType(source, R.id.operator_image, "field 'operatorImage'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_book, "field 'phoneBook' and method 'submitClick'");
    target.phoneBook = Utils.castView(view, R.id.phone_book, "field 'phoneBook'", ImageView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
    target.imageOperator = Utils.findRequiredViewAsType(source, R.id.image_operator, "field 'imageOperator'", ImageView.class);
    target.selectOperator = Utils.findRequiredViewAsType(source, R.id.selectOperator, "field 'selectOperator'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.browse_plan, "field 'browsePlan' and method 'submitClick'");
    target.browsePlan = Utils.castView(view, R.id.browse_plan, "field 'browsePlan'", AppCompatButton.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_offer, "field 'rechargeOffer' and method 'submitClick'");
    target.rechargeOffer = Utils.castView(view, R.id.recharge_offer, "field 'rechargeOffer'", AppCompatButton.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fetchBill, "field 'fetchBill' and method 'submitClick'");
    target.fetchBill = Utils.castView(view, R.id.fetchBill, "field 'fetchBill'", TextView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
    target.billDueDate = Utils.findRequiredViewAsType(source, R.id.bill_due_date, "field 'billDueDate'", MyTextView.class);
    target.amountPayble = Utils.findRequiredViewAsType(source, R.id.amount_payble, "field 'amountPayble'", MyTextView.class);
    target.mobNumber = Utils.findRequiredViewAsType(source, R.id.mob_number, "field 'mobNumber'", MyTextView.class);
    target.llLoan = Utils.findRequiredViewAsType(source, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.operatorName = null;
    target.myBalance = null;
    target.operatorImage = null;
    target.etMobile = null;
    target.phoneBook = null;
    target.etAmount = null;
    target.viewPlan = null;
    target.imageOperator = null;
    target.selectOperator = null;
    target.operator = null;
    target.browsePlan = null;
    target.rechargeOffer = null;
    target.btnRecharge = null;
    target.fetchBill = null;
    target.CustomerName = null;
    target.billDueDate = null;
    target.amountPayble = null;
    target.mobNumber = null;
    target.llLoan = null;

    // setOnClickListener(null) drops the listener that captured target, and the view field is then
    // nulled.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
