/*
 * Connects ComplaintStatusActivty's toolbar, noData, floatBack and operatorName fields to views
 * found by id, and routes clicks on float_back to target.submit(). The one-argument constructor
 * searches the activity window's decor view. unbind nulls every field and detaches the click
 * listener, so the binding cannot be used again.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComplaintStatusActivty_ViewBinding implements Unbinder {
  private ComplaintStatusActivty target;

  /**
   * Kept only so unbind can remove the click listener from the same view later.
   */
  private View view2131230921;

  @UiThread
  public ComplaintStatusActivty_ViewBinding(ComplaintStatusActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintStatusActivty_ViewBinding(final ComplaintStatusActivty target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // One lookup serves both the floatBack field and the click source, so they are always the same
    // view.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submit'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls submit only once.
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
    ComplaintStatusActivty target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noData = null;
    target.floatBack = null;
    target.operatorName = null;

    // The anonymous listener holds the activity captured as target, so removing it releases the
    // activity from the view.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
