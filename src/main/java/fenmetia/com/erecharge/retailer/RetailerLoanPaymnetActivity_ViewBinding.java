/*
 * Connects RetailerLoanPaymnetActivity's fields to the views in its layout. Clicks on the back
 * image, the fetch-bill text and the recharge button all go to the activity's submitClick, which
 * switches on the view id. Each lookup searches under source and fails with the quoted description
 * if the id is absent or the view has a different type. The three clickable views are kept in
 * fields so unbind can remove their listeners. unbind also clears the activity's fields and throws
 * if run a second time.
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

public class RetailerLoanPaymnetActivity_ViewBinding implements Unbinder {
  private RetailerLoanPaymnetActivity target;

  private View floatBackView;
  private View fetchBillView;
  private View btnRechargeView;

  @UiThread
  public RetailerLoanPaymnetActivity_ViewBinding(RetailerLoanPaymnetActivity activity) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RetailerLoanPaymnetActivity_ViewBinding(final RetailerLoanPaymnetActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the raw view is also needed for the click listener
    // and for unbind.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    // Debounced listener: repeat taps that arrive before the main thread has handled the first are
    // ignored, so a double tap fires submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.opertaorImag = Utils.findRequiredViewAsType(source, R.id.opertaor_imag, "field 'opertaorImag'", ImageView.class);
    target.etLoanNumber = Utils.findRequiredViewAsType(source, R.id.et_loan_number, "field 'etLoanNumber'", EditText.class);
    target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fetchBillAmmount, "field 'fetchBillAmmount' and method 'submitClick'");
    target.fetchBillAmmount = Utils.castView(view, R.id.fetchBillAmmount, "field 'fetchBillAmmount'", TextView.class);
    fetchBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'etAccountNo'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
    // The recharge button feeds the same submitClick as the other two clickable views; the id
    // switch there separates them.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // CustomerName, amountPayble and accountNumber must be MyTextView instances in the layout, or
    // the type check fails.
    target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
    target.amountPayble = Utils.findRequiredViewAsType(source, R.id.amount_payble, "field 'amountPayble'", MyTextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", MyTextView.class);
    target.llLoan = Utils.findRequiredViewAsType(source, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
    target.cutomerMobileNumber = Utils.findRequiredViewAsType(source, R.id.cutomerMobileNumber, "field 'cutomerMobileNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat call throw instead of clearing the fields twice. The
    // listeners are detached last, so the views no longer call back into the activity.
    RetailerLoanPaymnetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.operatorName = null;
    target.myBalance = null;
    target.opertaorImag = null;
    target.etLoanNumber = null;
    target.viewPlan = null;
    target.fetchBillAmmount = null;
    target.etAccountNo = null;
    target.etAmount = null;
    target.remark = null;
    target.operator = null;
    target.btnRecharge = null;
    target.CustomerName = null;
    target.amountPayble = null;
    target.accountNumber = null;
    target.llLoan = null;
    target.cutomerMobileNumber = null;

    floatBackView.setOnClickListener(null);
    floatBackView = null;
    fetchBillView.setOnClickListener(null);
    fetchBillView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
