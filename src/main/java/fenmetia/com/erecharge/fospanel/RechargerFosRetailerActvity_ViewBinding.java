/*
 * Connects RechargerFosRetailerActvity's view fields to the widgets in its layout and sends clicks
 * on the login, contact and back views to the activity's submit method. The constructor looks up
 * each required widget by id and assigns it to the activity. It also keeps the three clickable
 * views in its own fields so that unbind can later detach their listeners. Unbind clears every
 * bound field and listener, and a second call throws.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargerFosRetailerActvity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private RechargerFosRetailerActvity target;

  /**
   * Holds the login view so unbind can detach its listener. The next two fields do the same for
   * imgContact and floatBack.
   */
  private View view2131231012;

  private View view2131230956;

  private View view2131230921;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this constructor runs.
   */
  @UiThread
  public RechargerFosRetailerActvity_ViewBinding(RechargerFosRetailerActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the widget has the wrong type. The
   * quoted strings only name the field in that error.
   */
  @UiThread
  public RechargerFosRetailerActvity_ViewBinding(final RechargerFosRetailerActvity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputOperator = Utils.findRequiredViewAsType(source, R.id.input_operator, "field 'inputOperator'", EditText.class);
    // The view is looked up untyped first so the same View can be both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131231012 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same submit; the clicked view is the only argument
        // that tells them apart.
        target.submit(clicked);
      }
    });
    target.layoutDashboard = Utils.findRequiredViewAsType(source, R.id.layout_dashboard, "field 'layoutDashboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'submit'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submit'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargerFosRetailerActvity target = this.target;
    // Clearing target first marks the binding as spent, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputUsername = null;
    target.inputAmmount = null;
    target.inputOperator = null;
    target.login = null;
    target.layoutDashboard = null;
    target.imgContact = null;
    target.floatBack = null;
    target.operatorName = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer keep the activity reachable.
    view2131231012.setOnClickListener(null);
    view2131231012 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
