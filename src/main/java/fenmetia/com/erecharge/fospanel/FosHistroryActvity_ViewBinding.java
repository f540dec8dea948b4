/*
 * Attaches the activity's layout views to its fields. The constructor finds each required view
 * under the given root, casts it and stores it in the matching field, and wires the floating
 * button and the back image to sbubmitClick through debounced click listeners. unbind reverses
 * this by nulling every field and removing both listeners; the two stored views are kept only so
 * it can do that. The binding holds the activity until unbind is called, and a second call throws.
 */
package fenmetia.com.erecharge.fospanel;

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

public class FosHistroryActvity_ViewBinding implements Unbinder {
  private FosHistroryActvity target;

  private View view2131230908;

  private View view2131230921;

  @UiThread
  public FosHistroryActvity_ViewBinding(FosHistroryActvity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FosHistroryActvity_ViewBinding(final FosHistroryActvity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup fail with the quoted field
    // description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'sbubmitClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view2131230908 = view;
    // Debounced, so rapid repeat clicks are dropped before they reach sbubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sbubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'sbubmitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sbubmitClick(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FosHistroryActvity target = this.target;
    // target is nulled right after this check, so the check guards against a second unbind.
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
