/*
 * Butter Knife binding for DRechargeActivity. The constructor finds each bound view under the
 * given root and assigns it to the matching activity field. It attaches a
 * DebouncingOnClickListener that forwards to submit on login, img_contact and float_back. Those
 * three views are kept in fields so that unbind can detach their listeners; unbind also nulls the
 * activity's fields and may run only once.
 */
package fenmetia.com.erecharge.distributorpanel;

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

public class DRechargeActivity_ViewBinding implements Unbinder {
  private DRechargeActivity target;

  private View view7f080124;

  private View view7f0800ec;

  private View view7f0800c9;

  @UiThread
  public DRechargeActivity_ViewBinding(DRechargeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DRechargeActivity_ViewBinding(final DRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are required: a missing id or a wrong view type fails here, with the quoted field
    // name in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // Found untyped first so that the same View can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f080124 = view;
    // Every click goes to the activity's single submit method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'submit'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submit'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view7f0800c9 = view;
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
    DRechargeActivity target = this.target;
    // A second unbind throws rather than passing silently.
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

    // Removing the listeners drops the reference to target that each anonymous listener captured.
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
  }
}
