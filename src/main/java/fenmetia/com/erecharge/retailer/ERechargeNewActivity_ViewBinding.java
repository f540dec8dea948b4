/*
 * Connects ERechargeNewActivity's 25 view fields to views found by id and routes clicks on ten of
 * them to target.submitClick(p0). The same method receives the clicked View for every source, so
 * it has to tell the sources apart from that View. The one-argument constructor searches the
 * activity window's decor view. unbind nulls every field, then removes the ten click listeners and
 * drops the stored view references.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.ArcView;
import fenmetia.com.erecharge.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;

public class ERechargeNewActivity_ViewBinding implements Unbinder {
  private ERechargeNewActivity target;

  /**
   * Each of these ten fields holds a clickable view so unbind can remove its listener; each is set
   * right after that view is found.
   */
  private View view2131231118;

  private View view2131231106;

  private View view2131231105;

  private View view2131230867;

  private View view2131230876;

  private View view2131231091;

  private View view2131231228;

  private View view2131231306;

  private View view2131231032;

  private View view2131231009;

  @UiThread
  public ERechargeNewActivity_ViewBinding(ERechargeNewActivity target) {
    // Using the decor view as the root lets ids anywhere in the activity's window be found,
    // including inside the drawer and navigation views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ERechargeNewActivity_ViewBinding(final ERechargeNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching stored field before
    // the next lookup overwrites it.
    View view;
    target.profileNotification = Utils.findRequiredViewAsType(source, R.id.profile_notification, "field 'profileNotification'", ImageView.class);
    // The field named toolbar is bound to the id toolbar_common, so layout changes must keep that
    // id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", Toolbar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", MyTextView.class);
    // Refreshing the balance goes through the same submitClick entry as the service tiles below.
    view = Utils.findRequiredView(source, R.id.refresh_balance, "field 'refreshBalance' and method 'submitClick'");
    target.refreshBalance = Utils.castView(view, R.id.refresh_balance, "field 'refreshBalance'", LinearLayout.class);
    view2131231118 = view;
    // DebouncingOnClickListener drops clicks in quick succession, so one tap starts a single
    // action even on a slow handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, which submitClick needs because all ten sources share it.
        target.submitClick(p0);
      }
    });
    target.arc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'arc'", ArcView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", MyTextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", CardView.class);
    // The prepaid, postpaid, DTH and electricity tiles all follow the same find, cast, store and
    // listen pattern.
    view = Utils.findRequiredView(source, R.id.recharge_prepaid_ll, "field 'rechargePrepaidLl' and method 'submitClick'");
    target.rechargePrepaidLl = Utils.castView(view, R.id.recharge_prepaid_ll, "field 'rechargePrepaidLl'", LinearLayout.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_postpaid_ll, "field 'rechargePostpaidLl' and method 'submitClick'");
    target.rechargePostpaidLl = Utils.castView(view, R.id.recharge_postpaid_ll, "field 'rechargePostpaidLl'", LinearLayout.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dth_ll, "field 'dthLl' and method 'submitClick'");
    target.dthLl = Utils.castView(view, R.id.dth_ll, "field 'dthLl'", LinearLayout.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electricty_ll, "field 'electrictyLl' and method 'submitClick'");
    target.electrictyLl = Utils.castView(view, R.id.electricty_ll, "field 'electrictyLl'", LinearLayout.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // Found for the activity's own use but given no listener here.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // home and settingLl are bound as plain fields without a click handler, unlike the other
    // drawer entries profile and topTransation.
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'submitClick'");
    target.profile = Utils.castView(view, R.id.profile, "field 'profile'", LinearLayout.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTransation, "field 'topTransation' and method 'submitClick'");
    target.topTransation = Utils.castView(view, R.id.topTransation, "field 'topTransation'", LinearLayout.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.settingLl = Utils.findRequiredViewAsType(source, R.id.setting_ll, "field 'settingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.water_bill_ll, "field 'waterBillLl' and method 'submitClick'");
    target.waterBillLl = Utils.castView(view, R.id.water_bill_ll, "field 'waterBillLl'", LinearLayout.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.balanceToolbar = Utils.findRequiredViewAsType(source, R.id.balance_toolbar, "field 'balanceToolbar'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    // The auto-scrolling pager and its page indicator are only located here; linking them to each
    // other is left to the activity.
    target.sliderMain = Utils.findRequiredViewAsType(source, R.id.slider_main, "field 'sliderMain'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InkPageIndicator.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // Money transfer and loan bill tiles are the last two clickable sources, making ten in all.
    view = Utils.findRequiredView(source, R.id.money_tranfser_ll, "field 'moneyTranfserLl' and method 'submitClick'");
    target.moneyTranfserLl = Utils.castView(view, R.id.money_tranfser_ll, "field 'moneyTranfserLl'", LinearLayout.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_bill_ll, "field 'loanBillLl' and method 'submitClick'");
    target.loanBillLl = Utils.castView(view, R.id.loan_bill_ll, "field 'loanBillLl'", LinearLayout.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ERechargeNewActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 field references so the activity stops pointing at views from its destroyed
    // layout.
    target.profileNotification = null;
    target.toolbar = null;
    target.userName = null;
    target.refreshBalance = null;
    target.arc = null;
    target.marqueeText = null;
    target.cardView2 = null;
    target.rechargePrepaidLl = null;
    target.rechargePostpaidLl = null;
    target.dthLl = null;
    target.electrictyLl = null;
    target.navView = null;
    target.drawerLayout = null;
    target.home = null;
    target.profile = null;
    target.topTransation = null;
    target.settingLl = null;
    target.waterBillLl = null;
    target.balanceToolbar = null;
    target.layoutContainer = null;
    target.sliderMain = null;
    target.indicator = null;
    target.cardView = null;
    target.moneyTranfserLl = null;
    target.loanBillLl = null;

    // Each listener captured the activity as target, so detaching all ten releases the activity
    // from the views before their references are dropped.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
  }
}
