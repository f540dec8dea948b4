/*
 * Connects an AddMDistributorActivity to the views of its layout and later lets them go. The
 * constructor finds each view by id under the source view, stores it in the matching field of the
 * activity, and sends taps on the login view and the contact image to the activity's submit
 * method. unbind reverses this. It clears every field and removes both click listeners, and it may
 * run only once for each binding object.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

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

public class AddMDistributorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. unbind sets it to null first, so a second call can be detected and
   * rejected.
   */
  private AddMDistributorActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the login view.
   */
  private View view7f080081;

  /**
   * Kept only so that unbind can remove the click listener set on the contact image.
   */
  private View view7f080078;

  @UiThread
  public AddMDistributorActivity_ViewBinding(AddMDistributorActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMDistributorActivity_ViewBinding(final AddMDistributorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source rather than returning null, so the
    // layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f080081 = view;
    // Both clickable views call the same submit with the tapped view, so submit has to tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.checkb = Utils.findRequiredViewAsType(source, R.id.checkb, "field 'checkb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'submit'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputMoblie = Utils.findRequiredViewAsType(source, R.id.input_moblie, "field 'inputMoblie'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    target.inputMarginRates = Utils.findRequiredViewAsType(source, R.id.input_margin_rates, "field 'inputMarginRates'", EditText.class);
    target.inputKeyLimits = Utils.findRequiredViewAsType(source, R.id.input_key_limits, "field 'inputKeyLimits'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMDistributorActivity target = this.target;
    // A second unbind on the same object ends here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.checkb = null;
    target.imgContact = null;
    target.inputName = null;
    target.inputAmmount = null;
    target.inputMoblie = null;
    target.inputEmail = null;
    target.inputAddress = null;
    target.inputMarginRates = null;
    target.inputKeyLimits = null;

    // Removing the listeners drops the references to target that the anonymous listener classes
    // captured.
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
  }
}
