/*
 * Wires an inflated SerahNewActivity layout to the activity's fields and to its float_back
 * handler, then undoes that wiring in unbind. The constructor resolves each id once and assigns
 * the cast widget to the matching field. unbind nulls the same fields and detaches the listener.
 * Each instance therefore serves exactly one bind followed by one unbind, both on the UI thread.
 */
package fenmetia.com.erecharge.distributorpanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SerahNewActivity views by id and sends float_back clicks to SbmitClick.
 */
public class SerahNewActivity_ViewBinding implements Unbinder {
  private SerahNewActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0800c9;

  @UiThread
  public SerahNewActivity_ViewBinding(SerahNewActivity target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerahNewActivity_ViewBinding(final SerahNewActivity target, View source) {
    // Kept until unbind; once it is null, a later unbind fails.
    this.target = target;

    View view;
    // findRequiredView throws if float_back is missing from activity_mdsearch. The debounced
    // listener ignores quick repeated taps.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'SbmitClick'");
    // castView fails with an error naming floatBack if the view is not an ImageView, so a change
    // of widget type in the layout shows up at bind time rather than later.
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view7f0800c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SbmitClick(p0);
      }
    });
    // Each remaining lookup both finds and casts its view, and fails at bind time if the id is
    // absent or the view has another type.
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.searchbox = Utils.findRequiredViewAsType(source, R.id.searchbox, "field 'searchbox'", EditText.class);
    target.generalAppbar = Utils.findRequiredViewAsType(source, R.id.general_appbar, "field 'generalAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerahNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds its views; code that reads these fields
    // afterwards gets null.
    target.floatBack = null;
    target.operatorName = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.searchbox = null;
    target.generalAppbar = null;

    // Detaching the listener stops a late tap from calling SbmitClick on an unbound activity.
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
  }
}
