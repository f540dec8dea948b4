package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.MyTextView;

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

/**
 * Binds the retailer profile's views and sends clicks on the edit link, the save button and the
 * back image to submit.
 */
public class RetailerProfileActivity_ViewBinding implements Unbinder {
  private RetailerProfileActivity target;

  private View tvEditView;
  private View loginView;
  private View floatBackView;

  @UiThread
  public RetailerProfileActivity_ViewBinding(RetailerProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerProfileActivity_ViewBinding(final RetailerProfileActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'submit'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", MyTextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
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
    RetailerProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvEdit = null;
    target.inputUsername = null;
    target.inputEmail = null;
    target.inputAddress = null;
    target.login = null;
    target.floatBack = null;
    target.operatorName = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
