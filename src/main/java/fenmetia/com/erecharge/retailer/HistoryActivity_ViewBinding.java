/*
 * Connects HistoryActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it into the activity's package-visible fields, and attaches
 * debouncing click listeners that send both buttons to submitData. unbind reverses all of this and
 * may run only once.
 */
package fenmetia.com.erecharge.retailer;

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

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View floatBackViewRef;
  private View refreshHistoryViewRef;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately with an exception naming the field if the id is
    // missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitData'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    // The clickable views are kept here only so unbind can later remove their listeners.
    floatBackViewRef = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on refresh does
    // not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_history, "field 'refreshHistory' and method 'submitData'");
    target.refreshHistory = Utils.castView(view, R.id.refresh_history, "field 'refreshHistory'", ImageView.class);
    refreshHistoryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.fab = null;
    target.floatBack = null;
    target.refreshHistory = null;

    // Removing the listeners drops their references to the activity through the anonymous classes.
    floatBackViewRef.setOnClickListener(null);
    floatBackViewRef = null;
    refreshHistoryViewRef.setOnClickListener(null);
    refreshHistoryViewRef = null;
  }
}
