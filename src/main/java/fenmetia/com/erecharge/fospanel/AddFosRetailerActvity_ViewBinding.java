/*
 * Finds the add-retailer screen's views inside a root view and stores them in the activity's
 * fields. It also connects the login, contact-image and back-arrow views to the activity's single
 * submit(View) handler, which tells them apart by the view it receives. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * unbind() undoes both steps and may be called only once.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFosRetailerActvity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, and that is how a second unbind() call is
   * detected.
   */
  private AddFosRetailerActvity target;

  /**
   * The raw clicked views are kept apart from the typed fields, so unbind() can still detach their
   * listeners after the activity's fields are cleared.
   */
  private View loginView;

  private View imgContactView;

  private View floatBackView;

  @UiThread
  public AddFosRetailerActvity_ViewBinding(AddFosRetailerActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFosRetailerActvity_ViewBinding(final AddFosRetailerActvity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // a different type; the quoted text names the field in that error.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputMoblie = Utils.findRequiredViewAsType(source, R.id.input_moblie, "field 'inputMoblie'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run again, so a quick double tap calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The contact image also calls submit, so submit has to switch on the view id to tell it apart
    // from the login button.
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
    target.inputMarginRates = Utils.findRequiredViewAsType(source, R.id.input_margin_rates, "field 'inputMarginRates'", EditText.class);
    target.checkb = Utils.findRequiredViewAsType(source, R.id.checkb, "field 'checkb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFosRetailerActvity target = this.target;
    // The target is checked and nulled first, so a repeated unbind() fails at once instead of
    // clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputAmmount = null;
    target.inputMoblie = null;
    target.inputEmail = null;
    target.inputAddress = null;
    target.login = null;
    target.imgContact = null;
    target.floatBack = null;
    target.inputMarginRates = null;
    target.checkb = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through the anonymous listener classes.
    loginView.setOnClickListener(null);
    loginView = null;
    imgContactView.setOnClickListener(null);
    imgContactView = null;
    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
