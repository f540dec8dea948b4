/*
 * Opens the retailer's home against a stub server and checks what it shows and where each of its
 * controls leads. The `home` helper builds the activity and waits until the operator list it
 * fetches has been saved to preferences. The tests depend on that list being in place before they
 * tap anything. `assertStarted` consumes the next intent the activity started, so a series of taps
 * is checked one intent at a time, in order. Other tests cover logout, the operator grid for one
 * service and the profile edit.
 */
package fenmetia.com.erecharge.retailer;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import fenmetia.com.erecharge.activity.AboutUsActivity;
import fenmetia.com.erecharge.activity.ContactUsActivity;
import fenmetia.com.erecharge.activity.ReferAndEarnActivity;
import fenmetia.com.erecharge.activity.ResetPasswordActivity;
import fenmetia.com.erecharge.activity.ResetPinActivity;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.login.LoginActivity;
import stubserver.StandInServer;

import static fenmetia.com.erecharge.retailer.Screens.follow;
import static fenmetia.com.erecharge.retailer.Screens.text;
import static fenmetia.com.erecharge.retailer.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The retailer's home, its operator grid and its profile, as the login opens the home. */
@RunWith(RobolectricTestRunner.class)
public class RetailerHomeTest {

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

    private ERechargeNewActivity home() throws InterruptedException {
        ERechargeNewActivity home = Robolectric.buildActivity(ERechargeNewActivity.class).setup().get();
        // The home fetches the operators and saves them under `json_operator`. Later taps on
        // service tiles read this list, so the helper returns only once it holds a known operator.
        StandIn.await(() -> AppController.getPreferences("json_operator", "").contains("Tata Sky"));
        return home;
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // `getNextStartedActivity` removes the intent it returns. Each call therefore checks the
        // start caused by the latest tap, not an earlier one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheBalanceNewsAndOperatorsAndOpensEveryScreen() throws Exception {
        // The session starts at 5000, so a wallet credit of 250 must show 5250.0 on the toolbar.
        server.store.record("WalletRecharge", 3, 4, 250);
        ERechargeNewActivity home = home();
        StandIn.await(() -> text(home, R.id.balance_toolbar).equals("5250.0"));
        StandIn.await(() -> text(home, R.id.marquee_text).equals(
                "Cashback of 2% on every DTH recharge this week | Electricity bills of all boards can now be paid | "));
        assertEquals(2, ((android.support.v4.view.ViewPager) home.findViewById(R.id.slider_main)).getAdapter().getCount());
        server.store.record("WalletRecharge", 3, 4, 100);
        // The refresh button must fetch the balance again, picking up the second credit: 5250 +
        // 100 = 5350.0.
        StandIn.click(home.findViewById(R.id.refresh_balance));
        StandIn.await(() -> text(home, R.id.balance_toolbar).equals("5350.0"));

        int[] tiles = {R.id.recharge_prepaid_ll, R.id.dth_ll, R.id.recharge_postpaid_ll, R.id.electricty_ll,
                R.id.money_tranfser_ll, R.id.loan_bill_ll, R.id.water_bill_ll};
        // Runs in step with `tiles`: every tile opens the same operator screen, and only the
        // `rechargeId` extra tells the services apart, for example "1" for the DTH tile.
        String[] services = {"0", "1", "2", "3", "4", "6", "9"};
        for (int i = 0; i < tiles.length; i++) {
            StandIn.click(home.findViewById(tiles[i]));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(RetailerOperatorActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(services[i], next.getStringExtra("rechargeId"));
        }
        StandIn.click(home.findViewById(R.id.topTransation));
        assertStarted(home, HistoryActivity.class);
        StandIn.click(home.findViewById(R.id.profile));
        assertStarted(home, RetailerProfileActivity.class);

        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.notification, R.id.enquirylist, R.id.transaction, R.id.complaint, R.id.profile,
                R.id.resetPassword, R.id.resetPin, R.id.contactus, R.id.about_us, R.id.community};
        Class<?>[] screens = {RetailerHitoryActivity.class, ActvityReportsRetailer.class, HistoryActivity.class,
                RetailerComplaintList.class, RetailerProfileActivity.class, ResetPasswordActivity.class,
                ResetPinActivity.class, ContactUsActivity.class, AboutUsActivity.class, ReferAndEarnActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each drawer item is fired directly through the menu, and the screen it starts is
            // checked before the next item is fired.
            drawer.performIdentifierAction(items[i], 0);
            assertStarted(home, screens[i]);
        }
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        ERechargeNewActivity home = home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);

        assertStarted(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // Logout must empty both the stored user and the cached operator list. Otherwise the next
        // home would reuse stale data.
        assertEquals("", AppController.getPreferences("user_json", ""));
        assertEquals("", AppController.getPreferences("json_operator", ""));
    }

    @Test
    public void operatorGridShowsTheTappedServicesOperatorsAndOpensItsScreen() throws Exception {
        ERechargeNewActivity home = home();
        StandIn.click(home.findViewById(R.id.dth_ll));
        RetailerOperatorActivity grid = follow(home, RetailerOperatorActivity.class);
        RecyclerView list = grid.findViewById(R.id.recylerView);

        // The DTH service lists two operators. The second, Dish TV, must reach the DTH screen with
        // its name and operator id 7.
        assertEquals(2, list.getAdapter().getItemCount());
        View card = Screens.row(list, 1);
        assertEquals("Dish TV", ((TextView) card.findViewById(R.id.operator_name)).getText().toString());
        StandIn.click(card);
        RetailerDthActivity dth = follow(grid, RetailerDthActivity.class);
        assertEquals("Dish TV", text(dth, R.id.ope_name));
        assertEquals("7", dth.getIntent().getStringExtra("optId"));
    }

    @Test
    public void profileIsShownAndUpdated() throws Exception {
        RetailerProfileActivity profile = Robolectric.buildActivity(RetailerProfileActivity.class).setup().get();
        // The profile screen fills its fields from the server's record for user 4.
        StandIn.await(() -> text(profile, R.id.input_username).equals("Rita Joshi"));
        assertEquals("21 Pushkar Road, Ajmer", text(profile, R.id.input_address));

        StandIn.click(profile.findViewById(R.id.tv_edit));
        type(profile, R.id.input_address, "5 Vaishali Nagar, Ajmer");
        StandIn.click(profile.findViewById(R.id.login));
        // Success is judged by the store's copy of user 4, so the edited address must actually
        // reach the server.
        StandIn.await(() -> "5 Vaishali Nagar, Ajmer".equals(server.store.userById(4).Address));
        assertEquals("Profile updated successfully", Screens.resultDialog());
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.login));
        // Dismissing the success dialog returns to the home.
        assertStarted(profile, ERechargeNewActivity.class);
    }
}
