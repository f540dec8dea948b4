/*
 * Connects MDistributorHome's twenty view fields to views found under a root view, and wires two
 * click handlers. The handlers are on the add-distributors text and the search field, and both go
 * to the activity's submit method. The constructor looks up every view by resource id and checks
 * its type against the field. The two clickable views are also kept here, so unbind can detach
 * their listeners after clearing every field on the target.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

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

public class MDistributorHome_ViewBinding implements Unbinder {
  private MDistributorHome target;

  /**
   * Holds the add-distributors view, so its listener can be removed in unbind once the target's
   * field is null.
   */
  private View view2131230755;

  private View view2131231149;

  @UiThread
  public MDistributorHome_ViewBinding(MDistributorHome target) {
    // Takes the window's decor view as the root, so setContentView must already have run.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDistributorHome_ViewBinding(final MDistributorHome target, View source) {
    this.target = target;

    View view;
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", Toolbar.class);
    // The message names both the field and submit, so the error for a missing view shows that both
    // depend on it.
    view = Utils.findRequiredView(source, R.id.add_distributors, "field 'addDistributors' and method 'submit'");
    target.addDistributors = Utils.castView(view, R.id.add_distributors, "field 'addDistributors'", TextView.class);
    view2131230755 = view;
    // The debouncing listener folds rapid repeated taps into one before calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The search EditText also has a click listener. A tap on the field goes to submit, which must
    // branch on v.getId() to tell it from the add-distributors tap.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'submit'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The type check also covers these third-party widgets. A layout view of another class makes
    // the lookup fail instead of being cast later.
    target.sliderMain = Utils.findRequiredViewAsType(source, R.id.slider_main, "field 'sliderMain'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InkPageIndicator.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // Bound as the app's own MyTextView subclass, so a plain TextView under this id would not pass
    // the type check.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MDistributorHome target = this.target;
    // Guards against a second unbind. After the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds on to its views.
    target.myBalance = null;
    target.toolbarCommon = null;
    target.addDistributors = null;
    target.searchEt = null;
    target.sliderMain = null;
    target.indicator = null;
    target.cardView = null;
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

    // Listeners are removed through the views kept in this object, since target.addDistributors
    // and target.searchEt are already null at this point.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
  }
}
