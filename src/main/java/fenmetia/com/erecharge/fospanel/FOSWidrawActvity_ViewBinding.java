/*
 * Finds the withdraw screen's views inside a root view and stores them in the activity's fields.
 * It also attaches debounced click listeners that forward taps on the login and back-arrow views
 * to the activity's submit(View). The one-argument constructor takes the window's decor view as
 * root, so the activity must set its content view first; onCreate calls ButterKnife.bind after
 * setContentView. unbind() clears the fields and listeners and may run only once.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.SquareImageView;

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

public class FOSWidrawActvity_ViewBinding implements Unbinder {
  private FOSWidrawActvity target;

  /**
   * Kept as a plain View so unbind() can remove its listener after the typed field has been
   * cleared.
   */
  private View loginView;

  private View floatBackView;

  @UiThread
  public FOSWidrawActvity_ViewBinding(FOSWidrawActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FOSWidrawActvity_ViewBinding(final FOSWidrawActvity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing from the layout or the view
    // has a different type, and the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // findRequiredView followed by castView keeps the raw view for the listener while the field
    // gets the typed view.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    // After one click, further clicks on any debounced view are ignored until the main thread runs
    // again, so a double tap sends only one request.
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
    target.opratorImage = Utils.findRequiredViewAsType(source, R.id.opratorImage, "field 'opratorImage'", SquareImageView.class);
    target.layoutDashboard = Utils.findRequiredViewAsType(source, R.id.layout_dashboard, "field 'layoutDashboard'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.generalAppbar = Utils.findRequiredViewAsType(source, R.id.general_appbar, "field 'generalAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FOSWidrawActvity target = this.target;
    // A second unbind() throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputAmmount = null;
    target.inputOperator = null;
    target.login = null;
    target.floatBack = null;
    target.operatorName = null;
    target.opratorImage = null;
    target.layoutDashboard = null;
    target.noData = null;
    target.generalAppbar = null;

    // Detaching the listeners drops their references back to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
