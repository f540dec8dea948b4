/*
 * Connects FosPanelMainActivity's fields to views in its layout, among them a RecyclerView, a
 * navigation drawer, an auto-scrolling ViewPager, cards, balance and user labels, and an
 * expandable menu list. The constructor looks up each required view under the given root, casts it
 * and stores it. The add-distributors label and the search field are also kept here and given
 * debounced click listeners that both call the activity's submit method. unbind nulls every field,
 * removes those two listeners, and throws if called again.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

public class FosPanelMainActivity_ViewBinding implements Unbinder {
  private FosPanelMainActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from the add-distributors and search
   * views.
   */
  private View view2131230755;

  private View view2131231149;

  @UiThread
  public FosPanelMainActivity_ViewBinding(FosPanelMainActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only after the
    // activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FosPanelMainActivity_ViewBinding(final FosPanelMainActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same object can be given a listener and also be cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.add_distributors, "field 'addDistributors' and method 'submit'");
    target.addDistributors = Utils.castView(view, R.id.add_distributors, "field 'addDistributors'", TextView.class);
    view2131230755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", Toolbar.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    // The search field takes clicks rather than text events here, so tapping it calls submit with
    // the field as the argument.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'submit'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    view2131231149 = view;
    // Debouncing drops rapid repeat taps before submit runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Each lookup fails with the quoted description if the view is absent or of another type, so
    // every one of these ids must exist in the layout.
    target.sliderMain = Utils.findRequiredViewAsType(source, R.id.slider_main, "field 'sliderMain'", AutoScrollViewPager.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", MyTextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", CardView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.blnctext = Utils.findRequiredViewAsType(source, R.id.blnctext, "field 'blnctext'", TextView.class);
    target.myblnce = Utils.findRequiredViewAsType(source, R.id.myblnce, "field 'myblnce'", TextView.class);
    target.listSlidermenu = Utils.findRequiredViewAsType(source, R.id.list_slidermenu, "field 'listSlidermenu'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FosPanelMainActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind hit the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDistributors = null;
    target.recycler = null;
    target.navView = null;
    target.drawerLayout = null;
    target.toolbarCommon = null;
    target.myBalance = null;
    target.searchEt = null;
    target.sliderMain = null;
    target.cardView = null;
    target.marqueeText = null;
    target.cardView2 = null;
    target.layoutContainer = null;
    target.activityMain = null;
    target.dummy = null;
    target.userName = null;
    target.userEmail = null;
    target.blnctext = null;
    target.myblnce = null;
    target.listSlidermenu = null;

    // Listeners are removed so the views no longer call back into the activity once the binding is
    // cleared.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
  }
}
