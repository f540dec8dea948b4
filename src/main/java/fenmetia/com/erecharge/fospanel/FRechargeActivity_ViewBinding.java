/*
 * Connects FRechargeActivity's three inputs, its title and its two clickable views to the
 * activity's fields on construction, and reverses that in unbind. login and float_back each get
 * their own debounced listener that forwards the tapped view to submit, which tells them apart by
 * id. One instance serves one bind and one unbind, on the UI thread.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds FRechargeActivity's views by id and sends clicks on login and float_back to submit.
 */
public class FRechargeActivity_ViewBinding implements Unbinder {
  private FRechargeActivity target;

  /**
   * loginView and floatBackView keep the clickable views so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View loginView;

  private View floatBackView;

  @UiThread
  public FRechargeActivity_ViewBinding(FRechargeActivity target) {
    // Searches under the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FRechargeActivity_ViewBinding(final FRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // The required lookup throws if login is missing, and castView fails if it is not a TextView;
    // both errors name the field and method.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // The debounced listener ignores a second tap arriving right after the first, so a quick
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submit'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FRechargeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUsername = null;
    target.inputAmmount = null;
    target.inputOperator = null;
    target.login = null;
    target.floatBack = null;
    target.operatorName = null;

    // Without detaching, a late tap could call submit on an activity whose fields are already
    // null.
    loginView.setOnClickListener(null);
    loginView = null;
    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
