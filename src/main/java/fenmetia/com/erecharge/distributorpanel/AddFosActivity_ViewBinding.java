/*
 * Binds the AddFosActivity layout's views to its fields and routes clicks on the login and contact
 * views to the activity's submit method. Each lookup is by id from a source view and fails at once
 * when a view is missing or has the wrong type, so the layout must hold all nine views. The two
 * private view fields keep the clickable views so unbind can remove their listeners after the
 * activity's references are cleared. unbind may run only once.
 */
package fenmetia.com.erecharge.distributorpanel;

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

public class AddFosActivity_ViewBinding implements Unbinder {
  private AddFosActivity target;

  private View view7f080081;

  private View view7f080078;

  @UiThread
  public AddFosActivity_ViewBinding(AddFosActivity target) {
    // Searching from the decor view lets ids anywhere in the window's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFosActivity_ViewBinding(final AddFosActivity target, View source) {
    this.target = target;

    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputMoblie = Utils.findRequiredViewAsType(source, R.id.input_moblie, "field 'inputMoblie'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    target.inputMarginRates = Utils.findRequiredViewAsType(source, R.id.input_margin_rates, "field 'inputMarginRates'", EditText.class);
    target.checkb = Utils.findRequiredViewAsType(source, R.id.checkb, "field 'checkb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f080081 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap starts only one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each lookup is independent, so the order of binding does not matter; the key-limits field is
    // simply set here, between the two clickable views.
    target.inputKeyLimits = Utils.findRequiredViewAsType(source, R.id.input_key_limits, "field 'inputKeyLimits'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'submit'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFosActivity target = this.target;
    // A repeated unbind fails here instead of acting on listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputMoblie = null;
    target.inputEmail = null;
    target.inputAddress = null;
    target.inputMarginRates = null;
    target.checkb = null;
    target.login = null;
    target.inputKeyLimits = null;
    target.imgContact = null;

    // The views are reached through these fields because the activity's references to them were
    // nulled just above.
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
  }
}
