/*
 * Binds DistributorMainActivity's fields to the views in its layout: the balance texts, toolbar,
 * search field, list, containers, user name and email, slider menu, navigation drawer, the
 * auto-scrolling slider with its page indicator, and the cards. Clicks on the add-distributors
 * view and on the search field both go to submit, with the clicked view as argument. The
 * constructor finds every view under the given root, using the window's decor view by default, and
 * fails if a view is missing or has the wrong type. unbind clears the fields and the two
 * listeners, and it can be called only once.
 */
package fenmetia.com.erecharge.distributorpanel;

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

import com.pixelcan.inkpageindicator.InkPageIndicator;

public class DistributorMainActivity_ViewBinding implements Unbinder {
  private DistributorMainActivity target;

  /**
   * Holds the add-distributors view so unbind can remove its listener. The next field does the
   * same for the search field.
   */
  private View view2131230755;

  private View view2131231149;

  @UiThread
  public DistributorMainActivity_ViewBinding(DistributorMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMainActivity_ViewBinding(final DistributorMainActivity target, View source) {
    this.target = target;

    View view;
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_distributors, "field 'addDistributors' and method 'submit'");
    target.addDistributors = Utils.castView(view, R.id.add_distributors, "field 'addDistributors'", TextView.class);
    view2131230755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Tapping the search field calls submit, not text entry handling. submit gets the clicked view
    // so it can tell this click from the add-distributors click.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'submit'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    view2131231149 = view;
    // Clicks pass through a debouncing listener before reaching submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", MyTextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", CardView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.blnctext = Utils.findRequiredViewAsType(source, R.id.blnctext, "field 'blnctext'", TextView.class);
    target.myblnce = Utils.findRequiredViewAsType(source, R.id.myblnce, "field 'myblnce'", TextView.class);
    target.listSlidermenu = Utils.findRequiredViewAsType(source, R.id.list_slidermenu, "field 'listSlidermenu'", ExpandableListView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.sliderMain = Utils.findRequiredViewAsType(source, R.id.slider_main, "field 'sliderMain'", AutoScrollViewPager.class);
    // The field indicatorMain is bound to the view with id indicator; the two names differ.
    target.indicatorMain = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorMain'", InkPageIndicator.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorMainActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBalance = null;
    target.toolbarCommon = null;
    target.addDistributors = null;
    target.searchEt = null;
    target.marqueeText = null;
    target.cardView2 = null;
    target.recycler = null;
    target.layoutContainer = null;
    target.activityMain = null;
    target.dummy = null;
    target.userName = null;
    target.userEmail = null;
    target.blnctext = null;
    target.myblnce = null;
    target.listSlidermenu = null;
    target.navView = null;
    target.drawerLayout = null;
    target.sliderMain = null;
    target.indicatorMain = null;
    target.cardView = null;

    // Removing both listeners stops the views from holding the activity through their click
    // callbacks after unbind.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
  }
}
