/*
 * Connects AccountReportActivtyFos's layout views to its fields on construction and clears them on
 * unbind. float_back gets a debounced listener that calls submit, which goes back. Each instance
 * handles one bind and one unbind on the UI thread.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AccountReportActivtyFos's views by id and sends clicks on float_back to submit.
 */
public class AccountReportActivtyFos_ViewBinding implements Unbinder {
  private AccountReportActivtyFos target;

  /**
   * Holds the float_back view so unbind can detach its listener after the target's field has been
   * cleared.
   */
  private View floatBackView;

  @UiThread
  public AccountReportActivtyFos_ViewBinding(AccountReportActivtyFos target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountReportActivtyFos_ViewBinding(final AccountReportActivtyFos target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // The required lookup throws if float_back is missing; the debounced listener drops rapid
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submit'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountReportActivtyFos target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.floatBack = null;
    target.operatorName = null;

    // Detaching stops a late tap from reaching submit on an unbound activity.
    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
