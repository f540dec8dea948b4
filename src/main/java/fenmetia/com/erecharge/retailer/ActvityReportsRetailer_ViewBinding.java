/*
 * Binds the activity's annotated view fields and click handler to the inflated layout, and undoes
 * the binding on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the target. fab and float_back also get debounced click listeners,
 * and both listeners call submitClick. The binding keeps the target and the two clickable views so
 * that unbind can null the fields and detach those listeners. unbind may run only once.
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

public class ActvityReportsRetailer_ViewBinding implements Unbinder {
    private ActvityReportsRetailer target;

    private View fabView;
    private View floatBackView;

    @UiThread
    public ActvityReportsRetailer_ViewBinding(ActvityReportsRetailer target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActvityReportsRetailer_ViewBinding(final ActvityReportsRetailer target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        // fab is both a field and a click source, so its view is kept in fabView to detach the
        // listener later.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'submitClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        // Clicks pass through DebouncingOnClickListener before reaching submitClick, which
        // switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
        target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
        floatBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActvityReportsRetailer target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.noData = null;
        target.fab = null;
        target.floatBack = null;

        fabView.setOnClickListener(null);
        fabView = null;
        floatBackView.setOnClickListener(null);
        floatBackView = null;
    }
}
