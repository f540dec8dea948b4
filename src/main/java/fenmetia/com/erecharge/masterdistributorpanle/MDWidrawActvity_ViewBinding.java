/*
 * Wires an MDWidrawActvity to its layout. Each view is found by id under the source view and
 * stored in the activity's annotated field, and the login and float_back views pass their taps to
 * submit. unbind undoes all of this and may be called only once.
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

public class MDWidrawActvity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null first so that a repeated call is rejected.
   */
  private MDWidrawActvity target;

  /**
   * Kept only so unbind can remove the listener from float_back. view7f09016a does the same for
   * login.
   */
  private View view7f090080;

  private View view7f09016a;

  @UiThread
  public MDWidrawActvity_ViewBinding(MDWidrawActvity target) {
    // Views are searched under the decor view, so this relies on MDWidrawActvity calling
    // ButterKnife.bind after setContentView, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDWidrawActvity_ViewBinding(final MDWidrawActvity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // findRequiredView throws when the id is missing rather than leaving the field null, so the
    // layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f09016a = view;
    // Both listeners call submit, whose switch on the view id chooses between sending the request
    // and going back.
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
    MDWidrawActvity target = this.target;
    // A second unbind ends here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind.
    target.toolbar = null;
    target.inputAmmount = null;
    target.inputOperator = null;
    target.login = null;
    target.floatBack = null;
    target.operatorName = null;
    target.layoutDashboard = null;
    target.noData = null;
    target.generalAppbar = null;

    // Removing the listeners drops their captured references to target.
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
