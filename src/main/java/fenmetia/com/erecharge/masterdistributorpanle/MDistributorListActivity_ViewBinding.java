/*
 * Connects MDistributorListActivity's seven bound fields to views found under a root view, and
 * sends taps on the confirm text and the back image to submitSearch. The constructor checks each
 * view's type, including the EasyRecyclerView list, and keeps the two clickable views. unbind
 * clears the target's fields and removes those listeners, and it may run only once.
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

public class MDistributorListActivity_ViewBinding implements Unbinder {
  private MDistributorListActivity target;

  /**
   * Keeps the confirm view, so its listener can still be removed after target.confirm is set to
   * null.
   */
  private View view2131230831;

  private View view2131230921;

  @UiThread
  public MDistributorListActivity_ViewBinding(MDistributorListActivity target) {
    // Uses the window's decor view as the root. The activity's content view has to be set first,
    // and ButterKnife.bind in onCreate comes after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDistributorListActivity_ViewBinding(final MDistributorListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list must be an EasyRecyclerView in the layout. A plain RecyclerView under this id fails
    // the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    // The search input is only bound, with no listener. The search starts only from a tap on
    // confirm.
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'submitSearch'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131230831 = view;
    // Both listeners call submitSearch, which picks the action by the id of the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitSearch'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230921 = view;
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
    MDistributorListActivity target = this.target;
    // A second call throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.inputMobile = null;
    target.confirm = null;
    target.floatBack = null;
    target.operatorName = null;

    // Detaches through the saved views, because the matching target fields were already nulled
    // above.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
