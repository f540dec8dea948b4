/*
 * Finds the operator screen's views under a root and stores them straight into the activity's
 * package-visible fields. The back image's clicks are routed to submitClick. This must happen
 * after the layout is set, because every lookup is required and throws if its id is absent. unbind
 * is the one-shot reverse: it clears the fields and the listener and refuses a second call.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the operator grid's views and sends clicks on the back image to submitClick.
 */
public class RetailerOperatorActivity_ViewBinding implements Unbinder {
  private RetailerOperatorActivity target;

  /**
   * Kept so unbind can still reach the view and remove its listener after the activity's floatBack
   * field has been nulled.
   */
  private View floatBackView;

  @UiThread
  public RetailerOperatorActivity_ViewBinding(RetailerOperatorActivity target) {
    // With no root given, the whole decor view is searched, so each bound id may sit anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerOperatorActivity_ViewBinding(final RetailerOperatorActivity target, View source) {
    this.target = target;

    View view;
    target.noDataFOund = Utils.findRequiredViewAsType(source, R.id.noDataFOund, "field 'noDataFOund'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before a task it posts to the main looper
    // has run, so a quick double tap reaches submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerOperatorActivity target = this.target;
    // target is read and nulled before anything is cleared, so a second unbind always throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataFOund = null;
    target.floatBack = null;
    target.recylerView = null;

    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
