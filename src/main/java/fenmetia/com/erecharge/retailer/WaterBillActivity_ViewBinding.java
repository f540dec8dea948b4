/*
 * Connects WaterBillActivity's annotated fields to the views in its layout by id and routes clicks
 * on the back, fetch and recharge views to submitClick. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument constructor does all the lookups. Three
 * click-target views are kept in fields so that unbind can later detach their listeners. unbind
 * nulls every bound field on the activity and can only be called once.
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

public class WaterBillActivity_ViewBinding implements Unbinder {
  private WaterBillActivity target;

  /**
   * These three fields hold the back, fetch and recharge views respectively, kept only so unbind
   * can clear their click listeners.
   */
  private View view7f0900c9;

  private View view7f0900be;

  private View view7f090055;

  @UiThread
  public WaterBillActivity_ViewBinding(WaterBillActivity target) {
    // The decor view is the root of the whole window, so every id is looked up in the content that
    // setContentView set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterBillActivity_ViewBinding(final WaterBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method involved for that error.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view7f0900c9 = view;
    // Taps go through a DebouncingOnClickListener, which blocks repeated taps that arrive in quick
    // succession before they reach submitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // findRequiredViewAsType both finds the view and casts it, failing when the view is missing or
    // has a different type.
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.opertaorImag = Utils.findRequiredViewAsType(source, R.id.opertaor_imag, "field 'opertaorImag'", ImageView.class);
    target.etKno = Utils.findRequiredViewAsType(source, R.id.et_kno, "field 'etKno'", EditText.class);
    target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'etAccountNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fetchBillAmmount, "field 'fetchBillAmmount' and method 'submitClick'");
    target.fetchBillAmmount = Utils.castView(view, R.id.fetchBillAmmount, "field 'fetchBillAmmount'", TextView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.llDetailBillFetch = Utils.findRequiredViewAsType(source, R.id.ll_detail_bill_fetch, "field 'llDetailBillFetch'", LinearLayout.class);
    // These four fields use the app's own MyTextView type, so the layout must declare that class
    // for these ids.
    target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
    target.billDueDate = Utils.findRequiredViewAsType(source, R.id.bill_due_date, "field 'billDueDate'", MyTextView.class);
    target.ammountPayble = Utils.findRequiredViewAsType(source, R.id.ammount_payble, "field 'ammountPayble'", MyTextView.class);
    target.billNumber = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'billNumber'", MyTextView.class);
    target.cutomerMobileNumber = Utils.findRequiredViewAsType(source, R.id.cutomerMobileNumber, "field 'cutomerMobileNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterBillActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are cleared so the views no longer hold references back to the activity.
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
  }
}
