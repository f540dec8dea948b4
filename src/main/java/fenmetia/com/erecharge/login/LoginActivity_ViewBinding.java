/*
 * Connects LoginActivity's annotated fields to the views in its layout and sends clicks on five of
 * them to submitButtobClick. The constructor looks up each view by id, fails when a required view
 * is missing or of the wrong type, and wraps each click in a DebouncingOnClickListener. unbind
 * reverses all of this and may run only once.
 */
package fenmetia.com.erecharge.login;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener after the target's fields
   * are cleared.
   */
  private View imgViewPasswordClickView;
  private View txtPasswordClickView;
  private View loginBtnClickView;
  private View signUpClickView;
  private View imgViewPasswordHideClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etEmailMobile = Utils.findRequiredViewAsType(source, R.id.et_email_mobile, "field 'etEmailMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The field and the click listener share one lookup, and the description names both for the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.img_view_password, "field 'imgViewPassword' and method 'submitButtobClick'");
    target.imgViewPassword = Utils.castView(view, R.id.img_view_password, "field 'imgViewPassword'", ImageView.class);
    imgViewPasswordClickView = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // being handled, which keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtobClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_password, "field 'txtPassword' and method 'submitButtobClick'");
    target.txtPassword = Utils.castView(view, R.id.txt_password, "field 'txtPassword'", TextView.class);
    txtPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtobClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'submitButtobClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", AppCompatButton.class);
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtobClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'submitButtobClick'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", TextView.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtobClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_view_password_hide, "field 'imgViewPasswordHide' and method 'submitButtobClick'");
    target.imgViewPasswordHide = Utils.castView(view, R.id.img_view_password_hide, "field 'imgViewPasswordHide'", ImageView.class);
    imgViewPasswordHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtobClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of running the teardown again on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmailMobile = null;
    target.etPassword = null;
    target.imgViewPassword = null;
    target.txtPassword = null;
    target.loginBtn = null;
    target.signUp = null;
    target.imgViewPasswordHide = null;

    // Removing the listeners drops their references to the target activity.
    imgViewPasswordClickView.setOnClickListener(null);
    imgViewPasswordClickView = null;
    txtPasswordClickView.setOnClickListener(null);
    txtPasswordClickView = null;
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    imgViewPasswordHideClickView.setOnClickListener(null);
    imgViewPasswordHideClickView = null;
  }
}
