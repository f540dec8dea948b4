/*
 * Connects RetailerElcetricityActivity's annotated fields to views in its layout and sends clicks
 * from three views to submitClick, then releases everything on unbind. The one-argument
 * constructor searches from the window's decor view. The two-argument constructor looks up each
 * id, checks its type and assigns it to the target's fields. The three clickable views are kept in
 * their own fields so that unbind can clear their listeners. unbind may run once; a second call
 * throws.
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

public class RetailerElcetricityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private RetailerElcetricityActivity target;

  /**
   * float_back view, kept so that unbind can remove its click listener.
   */
  private View view2131230921;

  /**
   * fetchBillAmmount view, kept so that its listener can be cleared on unbind.
   */
  private View view2131230910;

  /**
   * btn_recharge view, kept so that its listener can be cleared on unbind.
   */
  private View view2131230805;

  @UiThread
  public RetailerElcetricityActivity_ViewBinding(RetailerElcetricityActivity target) {
    // Uses the decor view as root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerElcetricityActivity_ViewBinding(final RetailerElcetricityActivity target,
      View source) {
    this.target = target;

    View view;
    // The view must exist; the description string names the field and the method for the error
    // raised when it is missing.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to submitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // Views without click handlers only need a typed lookup.
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.opertaorImag = Utils.findRequiredViewAsType(source, R.id.opertaor_imag, "field 'opertaorImag'", ImageView.class);
    target.etKno = Utils.findRequiredViewAsType(source, R.id.et_kno, "field 'etKno'", EditText.class);
    target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'etAccountNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fetchBillAmmount, "field 'fetchBillAmmount' and method 'submitClick'");
    target.fetchBillAmmount = Utils.castView(view, R.id.fetchBillAmmount, "field 'fetchBillAmmount'", TextView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // The recharge button gets the same debounced forwarding, which limits double taps on it.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.llDetailBillFetch = Utils.findRequiredViewAsType(source, R.id.ll_detail_bill_fetch, "field 'llDetailBillFetch'", LinearLayout.class);
    target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
    target.billDueDate = Utils.findRequiredViewAsType(source, R.id.bill_due_date, "field 'billDueDate'", MyTextView.class);
    target.ammountPayble = Utils.findRequiredViewAsType(source, R.id.ammount_payble, "field 'ammountPayble'", MyTextView.class);
    target.billNumber = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'billNumber'", MyTextView.class);
    target.cutomerMobileNumber = Utils.findRequiredViewAsType(source, R.id.cutomerMobileNumber, "field 'cutomerMobileNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerElcetricityActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.floatBack = null;
    target.operatorName = null;
    target.myBalance = null;
    target.opertaorImag = null;
    target.etKno = null;
    target.viewPlan = null;
    target.etAccountNo = null;
    target.fetchBillAmmount = null;
    target.remark = null;
    target.operator = null;
    target.etAmount = null;
    target.btnRecharge = null;
    target.llDetailBillFetch = null;
    target.CustomerName = null;
    target.billDueDate = null;
    target.ammountPayble = null;
    target.billNumber = null;
    target.cutomerMobileNumber = null;

    // Listeners are removed so that the views no longer call back into the activity.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
