/*
 * Tests the master distributor panel as seed user 1 against a server started for each test, going
 * through the screens the way the app opens them. home() counts the home screen as ready only when
 * its list, news marquee and balance have all loaded. fromDrawer() picks a drawer entry, follows
 * the started Intent into the new activity and waits for that screen's list. Balances are read
 * straight from the server's store, so the assertions check what a UI action changed on the server
 * and not just what the screen shows. The shared Screens helpers do the typing, clicking and
 * following of Intents.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import fenmetia.com.erecharge.activity.AboutUsActivity;
import fenmetia.com.erecharge.activity.ContactUsActivity;
import fenmetia.com.erecharge.activity.ResetPasswordActivity;
import fenmetia.com.erecharge.activity.ResetPinActivity;
import fenmetia.com.erecharge.adapter.Mdhistory_Adapter;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.login.LoginActivity;
import stubserver.StandInServer;
import stubserver.Store;

import static fenmetia.com.erecharge.distributorpanel.Screens.awaitPopup;
import static fenmetia.com.erecharge.distributorpanel.Screens.click;
import static fenmetia.com.erecharge.distributorpanel.Screens.drawer;
import static fenmetia.com.erecharge.distributorpanel.Screens.follow;
import static fenmetia.com.erecharge.distributorpanel.Screens.open;
import static fenmetia.com.erecharge.distributorpanel.Screens.pagesTheSearch;
import static fenmetia.com.erecharge.distributorpanel.Screens.row;
import static fenmetia.com.erecharge.distributorpanel.Screens.rows;
import static fenmetia.com.erecharge.distributorpanel.Screens.search;
import static fenmetia.com.erecharge.distributorpanel.Screens.started;
import static fenmetia.com.erecharge.distributorpanel.Screens.text;
import static fenmetia.com.erecharge.distributorpanel.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The master distributor's panel (seed user 1), each job from where the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class MasterDistributorPanelTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The session is set up before any screen is built, so every activity in these tests runs
        // as user 1.
        StandIn.session(server, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MDistributorHome home() throws InterruptedException {
        MDistributorHome home = open(MDistributorHome.class, new Intent());
        Mdhistory_Adapter adapter = (Mdhistory_Adapter) ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter();
        TextView marquee = home.findViewById(R.id.marquee_text);
        TextView balance = home.findViewById(R.id.my_balance);
        // All three fields start out empty. Tests that read the list, the marquee or the balance
        // right after home() depend on this wait.
        StandIn.await(() -> adapter.getCount() > 0 && marquee.getText().length() > 0 && balance.getText().length() > 0);
        return home;
    }

    /** The screen a drawer item opens, once the list it shows (if any) is in. */
    private <T extends Activity> T fromDrawer(int group, int child) throws Exception {
        MDistributorHome home = home();
        drawer(home, R.id.list_slidermenu, group, child);
        // follow builds and starts the activity named by the Intent home launched.
        T screen = follow(started(home));
        View list = screen.findViewById(R.id.recycler_view);
        // Screens without recycler_view are returned straight away. A screen whose list is empty
        // would never satisfy this wait.
        if (list != null) {
            StandIn.await(() -> !rows(list).isEmpty());
        }
        return screen;
    }

    private static void send(Activity screen, String mobile, String amount) {
        type(screen, R.id.input_username, mobile);
        type(screen, R.id.input_ammount, amount);
        // Transfers are always sent with the Stock type here, while the withdraw test types
        // Return.
        type(screen, R.id.input_operator, "Stock");
        click(screen, R.id.login);
    }

    private double balance(int userId) {
        // Reads the server-side balance, not the one the screen shows.
        return server.store.balance(userId);
    }

    @Test
    public void homeShowsItsDistributorsBalanceAndNews() throws Exception {
        MDistributorHome home = home();

        List<String> rows = rows(home.findViewById(R.id.recycler));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Deepak Verma") && rows.get(0).contains("Mobile : 9000000002"));
        // 100000.0 is the seeded balance as Java prints a double.
        assertEquals("100000.0", ((TextView) home.findViewById(R.id.my_balance)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.marquee_text)).getText().toString().contains("Electricity bills"));
    }

    @Test
    public void drawerAndMenuOpenEveryScreen() throws Exception {
        MDistributorHome home = home();
        List<Class<?>> opened = new ArrayList<>();
        // Each pair is {group, child}, and child -1 selects a group that has no children. Group 8
        // is left out of the loop because its Intent has no component to turn into a class.
        for (int[] item : new int[][]{{0, -1}, {1, -1}, {2, -1}, {3, -1}, {4, 0}, {4, 1}, {4, 2}, {5, 0}, {5, 1},
                {5, 2}, {6, -1}, {7, -1}, {9, -1}}) {
            drawer(home, R.id.list_slidermenu, item[0], item[1]);
            opened.add(Class.forName(started(home).getComponent().getClassName()));
        }
        for (int id : new int[]{R.id.profile, R.id.history, R.id.contactus}) {
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
            opened.add(Class.forName(started(home).getComponent().getClassName()));
        }
        // Group 8 opens the app's store page by URI, so it is checked by data string instead of by
        // class.
        drawer(home, R.id.list_slidermenu, 8, -1);

        assertEquals(Arrays.asList(MDistributorHome.class, MasterDistributorProfileActivity.class,
                MDistributorHistoryActivity.class, AcccountreportsMd.class, AddMDistributorActivity.class,
                MDistributorListActivity.class, RechargeMDitributor.class, AddRetailerActivity.class,
                RetailerListActivity.class, RechargeRetailer.class, ResetPasswordActivity.class, ResetPinActivity.class,
                AboutUsActivity.class, RechargeMDitributor.class, MDistributorHistoryActivity.class,
                ContactUsActivity.class), opened);
        assertEquals("market://details?id=fenmetia.com.erecharge", started(home).getDataString());
    }

    @Test
    public void menuLogoutClearsTheSessionAndOpensLogin() throws Exception {
        MDistributorHome home = home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);

        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals("", AppController.getPreferences("user_json", ""));
        // Logout also finishes the home screen, so Back cannot return to it.
        assertTrue(home.isFinishing());
    }

    @Test
    public void addDistributorAndRetailerPutThemUnderTheMasterDistributor() throws Exception {
        MDistributorHome home = home();
        click(home, R.id.add_distributors);
        Activity addDistributor = follow(started(home));
        click(addDistributor, R.id.img_contact);
        // The picked contact's number must land in the mobile field.
        StandIn.pickContact(addDistributor, "9000000021");
        assertEquals("9000000021", ((TextView) addDistributor.findViewById(R.id.input_moblie)).getText().toString());
        add(addDistributor, "Kiran Patel", "9000000021");
        assertEquals("Distributor Kiran Patel added successfully", ShadowToast.getTextOfLatestToast());
        add(fromDrawer(5, 0), "Meena Das", "9000000022");
        assertEquals("Retailer Meena Das added successfully", ShadowToast.getTextOfLatestToast());

        Store.User distributor = server.store.userByMobile("9000000021");
        Store.User retailer = server.store.userByMobile("9000000022");
        // Role 4 is a distributor and role 6 is a retailer. Both get ParentId 1 because user 1
        // created them. KitLimit 10 comes from input_key_limits.
        assertEquals(4, distributor.RoleId);
        assertEquals(1, distributor.ParentId);
        assertEquals(10, distributor.KitLimit);
        assertEquals(6, retailer.RoleId);
        assertEquals(1, retailer.ParentId);
    }

    private static void add(Activity add, String name, String mobile) throws InterruptedException {
        type(add, R.id.input_name, name);
        // On these add screens input_ammount holds the firm name, not an amount.
        type(add, R.id.input_ammount, name + " Traders");
        type(add, R.id.input_moblie, mobile);
        type(add, R.id.input_email, mobile + "@erecharge.test");
        type(add, R.id.input_address, "5 MI Road, Jaipur");
        type(add, R.id.input_margin_rates, "2");
        type(add, R.id.input_key_limits, "10");
        click(add, R.id.login);
        // The add screen finishes only after the server accepts, so once the wait passes the
        // success toast is already there.
        StandIn.await(add::isFinishing);
    }

    @Test
    public void distributorAndRetailerListsSearch() throws Exception {
        // Both lists are built while offline, so their first load fails. Search must still work
        // once the device is back online.
        StandIn.online(false);
        MDistributorListActivity distributorsOffline = open(MDistributorListActivity.class, new Intent().putExtra("startpage", "1"));
        RetailerListActivity retailersOffline = open(RetailerListActivity.class, new Intent().putExtra("startpage", "1"));
        StandIn.online(true);
        assertTrue(search(distributorsOffline, "deepak", 1).get(0).contains("9000000002"));
        assertTrue(search(retailersOffline, "sunil", 1).get(0).contains("9000000005"));

        MDistributorListActivity distributors = fromDrawer(4, 1);
        assertTrue(rows(distributors.findViewById(R.id.recycler_view)).get(0).contains("Deepak Verma"));
        // A query that matches nobody must leave the list empty.
        search(distributors, "nobody", 0);

        RetailerListActivity retailers = fromDrawer(5, 1);
        // User 1 has two retailers in the seed data.
        assertEquals(2, rows(retailers.findViewById(R.id.recycler_view)).size());
        assertTrue(search(retailers, "9000000004", 1).get(0).contains("Rita Joshi"));
    }

    @Test
    public void sendBalanceFromADistributorRowReturnsToTheList() throws Exception {
        MDistributorListActivity list = fromDrawer(4, 1);
        // Tapping a row's login button opens MDRechargeActivity with that row's mobile already
        // filled in.
        StandIn.click(row(list.findViewById(R.id.recycler_view), "9000000002").findViewById(R.id.login));
        MDRechargeActivity recharge = follow(started(list));
        assertEquals("9000000002", ((TextView) recharge.findViewById(R.id.input_username)).getText().toString());
        send(recharge, "9000000002", "5000");
        Dialog popup = awaitPopup();

        assertEquals("Balance sent to 9000000002 successfully", text(popup.findViewById(R.id.rechargestatus)).trim());
        // 100000 − 5000 = 95000 for the sender, and the distributor goes from 25000 to 30000.
        assertEquals(95000, balance(1), 0);
        assertEquals(30000, balance(2), 0);
        StandIn.click(popup.findViewById(R.id.login));
        assertEquals(MDistributorListActivity.class.getName(), started(recharge).getComponent().getClassName());
    }

    @Test
    public void sendBalanceByTypedMobileToADistributorAndARetailer() throws Exception {
        RechargeMDitributor toDistributor = fromDrawer(4, 2);
        send(toDistributor, "9000000002", "1000");
        StandIn.click(awaitPopup().findViewById(R.id.login));
        assertEquals(MDistributorHome.class.getName(), started(toDistributor).getComponent().getClassName());

        RechargeRetailer toRetailer = fromDrawer(5, 2);
        send(toRetailer, "9000000004", "250");
        awaitPopup();

        // Distributor 2: 25000 + 1000 = 26000. Retailer 4: 5000 + 250 = 5250. User 1: 100000 −
        // 1000 − 250 = 98750.
        assertEquals(26000, balance(2), 0);
        assertEquals(5250, balance(4), 0);
        assertEquals(98750, balance(1), 0);

        // With the server stopped, the screen must not leave its latest dialog showing after the
        // failed send.
        server.stop();
        send(toRetailer, "9000000004", "250");
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withdrawFromARetailerRowRefusesMoreThanItsBalance() throws Exception {
        RetailerListActivity list = fromDrawer(5, 1);
        StandIn.click(row(list.findViewById(R.id.recycler_view), "9000000004").findViewById(R.id.witdraw));
        MDWidrawActvity withdraw = follow(started(list));
        type(withdraw, R.id.input_operator, "Return");
        // 5000.01 is one hundredth over retailer 4's 5000, so the request is refused and the
        // balance does not change.
        type(withdraw, R.id.input_ammount, "5000.01");
        click(withdraw, R.id.login);
        StandIn.await(() -> "Insufficient balance in the user's wallet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, balance(4), 0);

        type(withdraw, R.id.input_ammount, "300");
        click(withdraw, R.id.login);
        StandIn.click(awaitPopup().findViewById(R.id.login));
        // A withdrawal moves money up to the master distributor: 5000 − 300 = 4700, and 100000 +
        // 300 = 100300.
        assertEquals(4700, balance(4), 0);
        assertEquals(100300, balance(1), 0);
        assertEquals(RetailerListActivity.class.getName(), started(withdraw).getComponent().getClassName());
    }

    @Test
    public void historyAndAccountReportShowTheTransfer() throws Exception {
        // The transfer is recorded directly in the store. The report shows 100000 − 1000 = 99000
        // as the closing balance.
        server.store.record("WalletRecharge", 1, 2, 1000);
        MDistributorHistoryActivity history = fromDrawer(2, -1);
        String line = rows(history.findViewById(R.id.recycler_view)).get(0);
        assertTrue(line.contains("Transferred") && line.contains("Mobile : 9000000002"));

        AcccountreportsMd report = fromDrawer(3, -1);
        assertTrue(rows(report.findViewById(R.id.recycler_view)).get(0).contains("Closing Balance : 99000.0"));

        StandIn.online(false);
        // The report is built offline with page bounds in its extras, so the filter dialog has to
        // load the rows by itself once the device is back online.
        AcccountreportsMd offline = open(AcccountreportsMd.class, new Intent().putExtra("startpage", "1").putExtra("endpage", "50"));
        StandIn.online(true);
        click(offline, R.id.fab);
        Dialog filter = ShadowDialog.getLatestDialog();
        StandIn.click(filter.findViewById(R.id.img_contact));
        // The pick result goes to the activity, and the activity writes the number into the
        // dialog's field.
        StandIn.pickContact(offline, "9000000002");
        assertEquals("9000000002", ((TextView) filter.findViewById(R.id.input_username)).getText().toString());
        StandIn.click(filter.findViewById(R.id.confirm));
        StandIn.await(() -> !rows(offline.findViewById(R.id.recycler_view)).isEmpty());
    }

    @Test
    public void loadMoreAfterASearchPagesOnlyTheSearchResults() throws Exception {
        // i runs from 10 to 21, adding 12 distributors and 12 retailers under user 1, with mobiles
        // such as 9000000210.
        for (int i = 10; i < 22; i++) {
            server.store.addUser(4, server.store.userById(1), "Dealer " + i, "Trade " + i, "90000002" + i, "d" + i + "@erecharge.test", "Jaipur");
            server.store.addUser(6, server.store.userById(1), "Retailer " + i, "Shop " + i, "90000003" + i, "r" + i + "@erecharge.test", "Jaipur");
        }
        // 13 is 1 seeded distributor plus 12 new ones, and 14 is 2 seeded retailers plus 12 new
        // ones.
        pagesTheSearch(fromDrawer(4, 1), 13, "Dealer ");
        pagesTheSearch(fromDrawer(5, 1), 14, "Retailer ");
    }

    @Test
    public void searchFiltersTheDistributorsAndItsRowsOpenWithdraw() throws Exception {
        server.store.addUser(4, server.store.userById(1), "Kiran Patel", "Patel Mobiles", "9000000021", "kiran@erecharge.test", "Jaipur");
        MDistributorHome home = home();
        click(home, R.id.search_et);
        MDSearchActivity search = follow(started(home));
        View list = search.findViewById(R.id.recycler_view);
        // The seeded distributor plus the one added above give two rows, and typing a name narrows
        // them to one.
        StandIn.await(() -> rows(list).size() == 2);
        type(search, R.id.searchbox, "kiran");
        StandIn.await(() -> rows(list).size() == 1);

        StandIn.click(row(list, "Kiran Patel").findViewById(R.id.witdraw));
        Intent withdraw = started(search);
        assertEquals(MDWidrawActvity.class.getName(), withdraw.getComponent().getClassName());
        // The extra tells the withdraw screen that it was opened from the home search.
        assertEquals("HomeRechergeWidraw", withdraw.getStringExtra("dataforgoinListMain"));
    }

    @Test
    public void profileIsShownAndUpdated() throws Exception {
        MasterDistributorProfileActivity profile = fromDrawer(1, -1);
        // Waits until the profile has loaded the stored email before editing, so the new text is
        // not overwritten by the load.
        StandIn.await(() -> "md@erecharge.test".equals(((TextView) profile.findViewById(R.id.input_email)).getText().toString()));
        click(profile, R.id.tv_edit);
        type(profile, R.id.input_email, "mohan@erecharge.test");
        click(profile, R.id.login);
        StandIn.click(awaitPopup().findViewById(R.id.login));

        // The new email must be saved on the server for user 1.
        assertEquals("mohan@erecharge.test", server.store.userById(1).Email);
        assertEquals(MDistributorHome.class.getName(), started(profile).getComponent().getClassName());
    }
}
