/*
 * Tests the plan and offer screens opened from the prepaid recharge screen, and the money transfer
 * web screen. `prepaid` opens the recharge screen with a number already typed, since plans and
 * offers are looked up for it. `tabs` gathers each plan tab's list by the tab's name, and
 * `plansOf` counts the store's plans for operator 1 so that every tab's row count can be compared.
 * The money transfer test decrypts the session the screen sends in its URL, then simulates the
 * portal opening its history page.
 */
package fenmetia.com.erecharge.retailer;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import stubserver.StandInServer;
import stubserver.Store;

import static fenmetia.com.erecharge.retailer.Screens.follow;
import static fenmetia.com.erecharge.retailer.Screens.open;
import static fenmetia.com.erecharge.retailer.Screens.text;
import static fenmetia.com.erecharge.retailer.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plans and offers, opened from the prepaid recharge screen, and the money transfer portal. */
@RunWith(RobolectricTestRunner.class)
public class RetailerPlansTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.session(server, 4);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RetailerRechargeActivity prepaid(String mobile) {
        RetailerRechargeActivity screen = open(RetailerRechargeActivity.class, "optId", "1", "name", "Airtel",
                "ROfferCode", "AT", "rechargePlanCode", "AIRTEL", "rechargeId", "0", "operatorImage", "airtel.png");
        type(screen, R.id.et_mobile, mobile);
        return screen;
    }

    /** The plan list of each tab, by tab name. */
    private static Map<String, RecyclerView> tabs(BowsePlanActivity screen) {
        Map<String, RecyclerView> tabs = new HashMap<>();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Only fragments that are added and have a view have a list to read. Fragments the
            // manager holds without a view are skipped.
            if (fragment.isAdded() && fragment.getView() != null) {
                // Tabs are keyed by their `tabName` argument. If two fragments share a name, the
                // later one replaces the earlier.
                tabs.put(fragment.getArguments().getString("tabName"), (RecyclerView) fragment.getView().findViewById(R.id.recyclerView));
            }
        }
        return tabs;
    }

    private int plansOf(int circleId, String type) {
        int count = 0;
        for (Store.Plan plan : server.store.plans) {
            // Counts the plans for operator 1 in the given circle whose type matches a tab name.
            count += plan.OperatorId == 1 && plan.CircleId == circleId && plan.recharge_type.equals(type) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void plansOfAnotherCircleReloadAndATappedPlanOpensTheRechargeWithItsAmount() throws Exception {
        RetailerRechargeActivity recharge = prepaid("9876543210");
        StandIn.click(recharge.findViewById(R.id.browse_plan));
        // `peek` leaves the intent queued, so the later `follow` on the same recharge screen can
        // still consume it.
        Intent started = shadowOf(recharge).peekNextStartedActivity();
        StandIn.online(false);
        // A plan screen built while offline checks that tapping the circle picker still opens a
        // dialog.
        BowsePlanActivity offline = Robolectric.buildActivity(BowsePlanActivity.class, started).setup().get();
        StandIn.online(true);
        StandIn.click(offline.findViewById(R.id.state));
        // Running the main looper for 100 ms lets the posted dialog show before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        BowsePlanActivity plans = follow(recharge, BowsePlanActivity.class);
        ViewPager pager = plans.findViewById(R.id.pager);
        // Online, the default circle shows Rajasthan with nine plan types, each in its own tab.
        StandIn.await(() -> pager.getAdapter() != null && tabs(plans).size() == 9);
        assertEquals("Rajasthan", text(plans, R.id.state));

        StandIn.click(plans.findViewById(R.id.state));
        Dialog circles = ShadowDialog.getLatestDialog();
        // Choosing the second circle reloads the plans, leaving two tabs for Delhi NCR.
        StandIn.click(Screens.row((RecyclerView) circles.findViewById(R.id.recycler_view), 1).findViewById(R.id.ll));
        StandIn.await(() -> pager.getAdapter().getCount() == 2);
        assertEquals("Delhi NCR", text(plans, R.id.state));

        RecyclerView fulltt = tabs(plans).get("FULLTT");
        StandIn.click(Screens.row(fulltt, 0).findViewById(R.id.clciklinerar));
        RetailerRechargeActivity chosen = follow(plans, RetailerRechargeActivity.class);
        // The tapped plan's amount and the original mobile number are carried back to a new
        // recharge screen.
        assertEquals("265", text(chosen, R.id.et_amount));
        assertEquals("9876543210", text(chosen, R.id.et_mobile));
    }

    @Test
    public void everyPlanTypeHasItsOwnTabWithItsPlans() throws Exception {
        RetailerRechargeActivity recharge = prepaid("9876543210");
        StandIn.click(recharge.findViewById(R.id.browse_plan));
        BowsePlanActivity plans = follow(recharge, BowsePlanActivity.class);
        StandIn.await(() -> tabs(plans).size() == 9);

        // The tab strip's first child holds one view per tab, which must also be nine.
        assertEquals(9, ((ViewGroup) ((ViewGroup) plans.findViewById(R.id.tabs)).getChildAt(0)).getChildCount());
        for (Map.Entry<String, RecyclerView> tab : tabs(plans).entrySet()) {
            int expected = plansOf(1, tab.getKey());
            StandIn.await(() -> tab.getValue().getAdapter() != null && tab.getValue().getAdapter().getItemCount() == expected);
        }

        // Recreating after removing the `browse_plan` preference checks that loading the plans
        // writes it again.
        AppController.getInstance().getPreferenceEditor().remove("browse_plan").commit();
        plans.recreate();
        StandIn.await(() -> AppController.getPreferences("browse_plan", "").length() > 0);
    }

    @Test
    public void offersForTheNumberAreShownAndATappedOneOpensTheRechargeWithItsAmount() throws Exception {
        RetailerRechargeActivity recharge = prepaid("9876543210");
        StandIn.click(recharge.findViewById(R.id.recharge_offer));
        ROfferActivity offers = follow(recharge, ROfferActivity.class);
        RecyclerView list = offers.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter() != null);
        // Two offers exist for this number. Tapping the second must bring its amount, 57, to the
        // recharge screen.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("9876543210", text(offers, R.id.mobileNo));

        StandIn.click(Screens.row(list, 1).findViewById(R.id.clciklinerar));
        RetailerRechargeActivity chosen = follow(offers, RetailerRechargeActivity.class);
        assertEquals("57", text(chosen, R.id.et_amount));
    }

    @Test
    public void moneyTransferLoadsThePortalWithTheSessionAndHandsItsHistoryToTheApp() throws Exception {
        MoneyTransfer screen = open(MoneyTransfer.class, "Dth", "Money Transfer", "operatorId", "10");
        WebView web = screen.findViewById(R.id.webView);
        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());

        assertTrue(url.toString().startsWith(screen.getString(R.string.base_url) + "login/LoginMobile?"));
        // The query carries the encrypted session in `text` and its IV in `iv`. Decrypting them
        // must give user 4's token and the operator id passed as an extra.
        JSONObject session = new JSONObject(DataEncrtDecrypt.getDecryptedData(url.getQueryParameter("text"),
                CryptLib.SHA256("CHANGE_ME_SECRET", 16), url.getQueryParameter("iv")));
        assertEquals(4, session.getInt("userId"));
        assertEquals("token-ret", session.getString("Token"));
        assertEquals("10", session.getString("OperatorId"));

        // Calling the web client's `onPageStarted` with the portal's history URL must open the
        // app's history and finish this screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, screen.getString(R.string.base_url) + "MoneyTransfer/HistoryList", null);
        follow(screen, HistoryActivity.class);
        assertTrue(screen.isFinishing());
    }
}
