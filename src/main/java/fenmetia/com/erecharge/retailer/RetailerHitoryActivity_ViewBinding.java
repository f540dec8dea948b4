/*
 * Wires RetailerHitoryActivity's layout views into its fields and sends clicks on the back image
 * and the floating action button to the activity's sbubmitClick. The constructor looks up each
 * required view under source and fails with the quoted description if an id is missing or has the
 * wrong type. It keeps the two clickable views so unbind can detach their listeners. unbind clears
 * the activity's fields and listeners, and a second call throws.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class RetailerHitoryActivity_ViewBinding implements Unbinder {
  private RetailerHitoryActivity target;

  private View floatBackView;
  private View fabView;

  @UiThread
  public RetailerHitoryActivity_ViewBinding(RetailerHitoryActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RetailerHitoryActivity_ViewBinding(final RetailerHitoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'sbubmitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has handled
    // the first one, so a double tap reaches sbubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sbubmitClick(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.layoutDashboard = Utils.findRequiredViewAsType(source, R.id.layout_dashboard, "field 'layoutDashboard'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.generalAppbar = Utils.findRequiredViewAsType(source, R.id.general_appbar, "field 'generalAppbar'", AppBarLayout.class);
    // The fab shares the back image's handler, so sbubmitClick receives the clicked view and must
    // tell the two apart itself.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'sbubmitClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sbubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing anything makes a second unbind hit the IllegalStateException
    // instead of touching the fields again.
    RetailerHitoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.operatorName = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.layoutDashboard = null;
    target.noData = null;
    target.generalAppbar = null;
    target.fab = null;

    floatBackView.setOnClickListener(null);
    floatBackView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
