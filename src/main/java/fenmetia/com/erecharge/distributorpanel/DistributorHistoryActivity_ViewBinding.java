/*
 * Binds DistributorHistoryActivity's annotated fields to views looked up by id under one root
 * view, and routes clicks on the fab and the back image to sbubmitClick. The constructor throws
 * through Utils if a required view is missing or has the wrong type. unbind clears the fields and
 * listeners and can succeed only once per binding.
 */
package fenmetia.com.erecharge.distributorpanel;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DistributorHistoryActivity_ViewBinding implements Unbinder {
  private DistributorHistoryActivity target;

  /**
   * Kept so unbind can remove the fab's click listener; view2131230921 does the same for the back
   * image.
   */
  private View view2131230908;

  private View view2131230921;

  @UiThread
  public DistributorHistoryActivity_ViewBinding(DistributorHistoryActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorHistoryActivity_ViewBinding(final DistributorHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'sbubmitClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view2131230908 = view;
    // DebouncingOnClickListener filters out immediate repeat clicks before forwarding the click to
    // sbubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sbubmitClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'sbubmitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sbubmitClick(clicked);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorHistoryActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.fab = null;
    target.floatBack = null;
    target.operatorName = null;

    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
