/*
 * Binds the views of a RechargeRetailer screen to its fields and sends clicks on the login button,
 * the contact image and the back image to the target's single submit method. The constructor must
 * run after the target's layout is set, because every lookup is required and fails when a view id
 * is absent. The three clickable views are also kept here so their listeners can be removed later.
 * unbind undoes each field assignment and each listener, and it may be called only once.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeRetailer_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled in. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private RechargeRetailer target;

  /**
   * The clickable views are stored only so that unbind can detach their listeners.
   */
  private View loginView;

  private View imgContactView;

  private View floatBackView;

  @UiThread
  public RechargeRetailer_ViewBinding(RechargeRetailer target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRetailer_ViewBinding(final RechargeRetailer target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // The view is first looked up untyped so that the same instance can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. submit receives the clicked view, which is its only way to tell login, contact and
    // back apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'submit'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    imgContactView = view;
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
    RechargeRetailer target = this.target;
    // Guards against a double unbind, which would otherwise fail on the listener fields that are
    // already null.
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

    // Removing each listener drops the anonymous listener's reference back to the target.
    loginView.setOnClickListener(null);
    loginView = null;
    imgContactView.setOnClickListener(null);
    imgContactView = null;
    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
