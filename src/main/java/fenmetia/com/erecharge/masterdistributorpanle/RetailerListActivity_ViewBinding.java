/*
 * Binds RetailerListActivity's toolbar, recycler view, empty-state text, search field, search
 * button, back image and title to its fields, and sends clicks on the search button and the back
 * image to submitSearch. Every lookup is required, so the activity's layout must be set before
 * construction. unbind clears each field and both listeners, and it throws if called a second
 * time.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class RetailerListActivity_ViewBinding implements Unbinder {
  private RetailerListActivity target;

  /**
   * Kept only so that unbind can detach the listeners.
   */
  private View confirmView;

  private View floatBackView;

  @UiThread
  public RetailerListActivity_ViewBinding(RetailerListActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerListActivity_ViewBinding(final RetailerListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'submitSearch'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. submitSearch receives the view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitSearch'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearch(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerListActivity target = this.target;
    // A second unbind is rejected here, before any field access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.inputMobile = null;
    target.confirm = null;
    target.floatBack = null;
    target.operatorName = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    floatBackView.setOnClickListener(null);
    floatBackView = null;
  }
}
