/*
 * Drives the distributor panel as user 2 against a StandInServer created fresh for each test.
 * Every screen is opened the way the app opens it: through the drawer, a row's button, or the
 * intent a previous screen started. Each test then checks both what the screen shows and what the
 * server's Store booked. Screens supplies the shared steps (open, follow, drawer, rows, search,
 * awaitPopup), and the expected balances follow from the seeded figures: 25000 for user 2, 5000
 * for user 4, 3000 for user 5 and 8000 for user 3.
 */
package fenmetia.com.erecharge.distributorpanel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import fenmetia.com.erecharge.adapter.DistriButorListAdapter;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The distributor's panel (seed user 2), each job from where the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class DistributorPanelTest {

    /**
     * Replaced in every setUp, so no ledger lines or added users carry from one test to the next;
     * its store is read directly to see what a screen's request changed.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server must exist before the session is made, since session takes it as an argument
        // and logs user 2 in against it.
        server = StandIn.start();
        StandIn.session(server, 2);
    }

    @After
    public void tearDown() {
        // Stopping here releases the server so the next test's start begins from the seed data
        // again.
        server.stop();
    }

    private DistributorMainActivity home() throws InterruptedException {
        // The screen is opened with an empty intent, as a launch with no extras would.
        DistributorMainActivity home = open(DistributorMainActivity.class, new Intent());
        // The adapter is fetched once before waiting, so the poll below reads that same instance.
        DistriButorListAdapter adapter = (DistriButorListAdapter) ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter();
        TextView marquee = home.findViewById(R.id.marquee_text);
        TextView balance = home.findViewById(R.id.my_balance);
        // Retailers, news and balance fill in after the screen opens, so all three are awaited
        // together; asserting earlier could read empty views.
        StandIn.await(() -> adapter.getCount() > 0 && marquee.getText().length() > 0 && balance.getText().length() > 0);
        return home;
    }

    /** A list screen as the drawer opens it, once its first page is in. */
    private <T extends Activity> T list(int group, int child) throws Exception {
        DistributorMainActivity home = home();
        // Clicking the drawer row makes home start the list screen, and follow opens it with the
        // intent and extras home put on it.
        drawer(home, R.id.list_slidermenu, group, child);
        T screen = follow(started(home));
        // Waits for the first page, so callers can count rows at once.
        StandIn.await(() -> !rows(screen.findViewById(R.id.recycler_view)).isEmpty());
        return screen;
    }

    private double balance(int userId) {
        // Reads the balance the server holds rather than any figure the app shows.
        return server.store.balance(userId);
    }

    @Test
    public void homeShowsItsRetailersBalanceAndNews() throws Exception {
        DistributorMainActivity home = home();

        // User 2 has two retailers in the seed data, so the home list shows exactly two rows.
        List<String> rows = rows(home.findViewById(R.id.recycler));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("Rita Joshi") && rows.get(0).contains("Balance : 5000.0"));
        assertTrue(rows.get(1).contains("Mobile : 9000000005"));
        // The balance text is the raw double with one decimal, e.g. 25000.0.
        assertEquals("25000.0", ((TextView) home.findViewById(R.id.my_balance)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.marquee_text)).getText().toString().startsWith("Cashback of 2%"));
    }

    @Test
    public void drawerAndMenuOpenEveryScreen() throws Exception {
        DistributorMainActivity home = home();
        List<Class<?>> opened = new ArrayList<>();
        // Each pair is a drawer group and child, where -1 means the group row itself; child
        // indices make drawer expand groups 4 and 5 first. Group 8 is checked on its own below,
        // and group 10 is left to the logout test.
        for (int[] item : new int[][]{{0, -1}, {1, -1}, {2, -1}, {3, -1}, {4, 0}, {4, 1}, {4, 2}, {4, 3},
                {5, 0}, {5, 1}, {5, 2}, {6, -1}, {7, -1}, {9, -1}}) {
            drawer(home, R.id.list_slidermenu, item[0], item[1]);
            // started consumes the next started intent, so each click's screen is taken before the
            // next click and the list keeps click order.
            opened.add(Class.forName(started(home).getComponent().getClassName()));
        }
        for (int id : new int[]{R.id.profile, R.id.history, R.id.contactus}) {
            ((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
            opened.add(Class.forName(started(home).getComponent().getClassName()));
        }
        // Group 8 starts an intent with no target class, so it is checked by its data string after
        // the loop, not added to the list.
        drawer(home, R.id.list_slidermenu, 8, -1);

        // Group 0 reopens DistributorMainActivity itself; profile and history appear twice, once
        // from the drawer and once from the menu.
        assertEquals(Arrays.asList(DistributorMainActivity.class, DistributorProfileActivity.class,
                DistributorHistoryActivity.class, AccountReportDist.class, AddDistributorActivity.class,
                DistributorListActivity.class, DirectRetailerList.class, RechargeDistributorActivity.class,
                AddFosActivity.class, FosListActivity.class, RechargeFosActivity.class, ResetPasswordActivity.class,
                ResetPinActivity.class, AboutUsActivity.class, DistributorProfileActivity.class,
                DistributorHistoryActivity.class, ContactUsActivity.class), opened);
        assertEquals("market://details?id=fenmetia.com.erecharge", started(home).getDataString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        DistributorMainActivity home = home();
        // Group 10 is logout: the preference user_json must be emptied, login started, and home
        // finished.
        drawer(home, R.id.list_slidermenu, 10, -1);

        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals("", AppController.getPreferences("user_json", ""));
        assertTrue(home.isFinishing());
    }

    @Test
    public void addRetailerPutsItUnderTheDistributorAndATakenMobileIsRefused() throws Exception {
        DistributorMainActivity home = home();
        click(home, R.id.add_distributors);
        AddDistributorActivity add = follow(started(home));
        // The first attempt uses a mobile number no seeded user has.
        fill(add, "9000000011");
        click(add, R.id.login);
        // Waiting for the screen to finish waits for the server's reply; the checks below read the
        // store afterwards.
        StandIn.await(add::isFinishing);

        Store.User user = server.store.userByMobile("9000000011");
        // The new retailer's parent is the distributor (2) and its role is 6; the company name
        // comes from the input_ammount field that fill sets.
        assertEquals(2, user.ParentId);
        assertEquals(6, user.RoleId);
        assertEquals("Rao Telecom", user.CompanyName);
        assertEquals("Retailer Asha Rao added successfully", ShadowToast.getTextOfLatestToast());
        // After success the add screen starts home.
        assertEquals(DistributorMainActivity.class.getName(), started(add).getComponent().getClassName());

        AddDistributorActivity again = open(AddDistributorActivity.class, new Intent());
        // 9000000004 is user 4's number, so this attempt must be refused.
        fill(again, "9000000004");
        click(again, R.id.login);
        StandIn.await(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // Six users means the five seeded plus the one added above; the refused attempt added
        // none.
        assertEquals(6, server.store.users.size());
        assertFalse(again.isFinishing());
    }

    /**
     * Only the mobile changes between calls; input_ammount takes the company name and
     * input_margin_rates the margin, as the screen's ids stand.
     */
    private static void fill(AddDistributorActivity add, String mobile) {
        type(add, R.id.input_name, "Asha Rao");
        type(add, R.id.input_ammount, "Rao Telecom");
        type(add, R.id.input_moblie, mobile);
        type(add, R.id.input_email, "asha@erecharge.test");
        type(add, R.id.input_address, "1 Lake Road, Ajmer");
        type(add, R.id.input_margin_rates, "1.5");
    }

    @Test
    public void retailerListSearchesByMobileForDigitsAndByNameOtherwise() throws Exception {
        // The list is opened while offline, so its first load cannot reach the server; then the
        // device goes back online.
        StandIn.online(false);
        DistributorListActivity openedOffline = open(DistributorListActivity.class, new Intent().putExtra("startpage", "1"));
        StandIn.online(true);
        // A search must still work on a screen whose first load failed.
        assertTrue(search(openedOffline, "rita", 1).get(0).contains("Rita Joshi"));

        // Drawer group 4, child 1 opens DistributorListActivity, which shows both of user 2's
        // retailers.
        DistributorListActivity list = list(4, 1);
        View recycler = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows(recycler).size());

        // A query of digits matches by mobile and other text matches by name, so each returns one
        // row.
        assertTrue(search(list, "9000000005", 1).get(0).contains("Sunil Mehta"));
        assertTrue(search(list, "rita", 1).get(0).contains("Rita Joshi"));
        // A query that matches nobody must show the noData view, which search waits for when zero
        // rows are expected.
        search(list, "nobody", 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void directRetailersAreOnlyThoseJustUnderTheDistributor() throws Exception {
        // Drawer group 4, child 2 opens DirectRetailerList.
        DirectRetailerList list = list(4, 2);
        List<String> rows = rows(list.findViewById(R.id.recycler_view));

        // Only user 5 (9000000005) is a direct retailer; the other retailer in the full list is
        // left out.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("9000000005"));
    }

    @Test
    public void sendBalanceFromARowMovesItAndReturnsToTheList() throws Exception {
        DistributorListActivity list = list(4, 1);
        // The row's login button is its send-balance action, and the list finishes as soon as the
        // send screen is started.
        StandIn.click(row(list.findViewById(R.id.recycler_view), "9000000005").findViewById(R.id.login));
        assertTrue(list.isFinishing());
        DRechargeActivity send = follow(started(list));
        // The recipient's mobile arrives prefilled from the row through the intent's extras.
        assertEquals("9000000005", ((TextView) send.findViewById(R.id.input_username)).getText().toString());
        type(send, R.id.input_ammount, "500");
        type(send, R.id.input_operator, "Stock");
        click(send, R.id.login);
        // awaitPopup skips the progress dialog, so this is the result popup with the server's
        // message.
        Dialog popup = awaitPopup();

        assertEquals("Balance sent to 9000000005 successfully", text(popup.findViewById(R.id.rechargestatus)).trim());
        // 25000 - 500 = 24500 for the distributor, and 3000 + 500 = 3500 for the retailer.
        assertEquals(24500, balance(2), 0);
        assertEquals(3500, balance(5), 0);
        Store.Line sent = last(2);
        // Both ledger lines carry one txn id: a debit on the sender and a credit on the receiver.
        assertEquals(sent.txn, last(5).txn);
        assertEquals(500, sent.Debit, 0);
        assertEquals(500, last(5).Credit, 0);
        StandIn.click(popup.findViewById(R.id.login));
        // Confirming the popup returns to the retailer list, since the send started from a row
        // there.
        assertEquals(DistributorListActivity.class.getName(), started(send).getComponent().getClassName());
    }

    private Store.Line last(int userId) {
        // Takes the user's newest ledger line; a user with no lines would make the index -1 and
        // throw.
        List<Store.Line> lines = server.store.lines(userId);
        return lines.get(lines.size() - 1);
    }

    @Test
    public void sendBalanceByTypedMobile() throws Exception {
        DistributorMainActivity home = home();
        // Drawer group 4, child 3 opens the send screen with the mobile left for typing.
        drawer(home, R.id.list_slidermenu, 4, 3);
        RechargeDistributorActivity send = follow(started(home));
        type(send, R.id.input_username, "9000000004");
        type(send, R.id.input_ammount, "1000");
        type(send, R.id.input_operator, "Stock");
        click(send, R.id.login);
        StandIn.click(awaitPopup().findViewById(R.id.login));

        // 5000 + 1000 = 6000 for user 4 and 25000 - 1000 = 24000 for user 2; confirming goes home,
        // since the screen was opened from the drawer.
        assertEquals(6000, balance(4), 0);
        assertEquals(24000, balance(2), 0);
        assertEquals(DistributorMainActivity.class.getName(), started(send).getComponent().getClassName());
    }

    @Test
    public void refusalShowsTheServersMessageAndMovesNothing() throws Exception {
        RechargeDistributorActivity send = open(RechargeDistributorActivity.class, new Intent());
        // The ledger size before both attempts is kept so that the test can prove neither one
        // booked a line.
        int ledger = server.store.ledger.size();
        // 25000.50 is 0.50 above user 2's 25000, the smallest overdraw checked; user 1
        // (9000000001) is not below user 2.
        refused(send, "9000000004", "25000.50", "Insufficient balance");
        refused(send, "9000000001", "10", "No user with this mobile number is below you");

        assertEquals(ledger, server.store.ledger.size());
        // The balance stays at its seeded 25000.
        assertEquals(25000, balance(2), 0);
    }

    private static void refused(Activity send, String mobile, String amount, String message) throws Exception {
        // The same screen serves both attempts; typing replaces the previous values.
        type(send, R.id.input_username, mobile);
        type(send, R.id.input_ammount, amount);
        type(send, R.id.input_operator, "Stock");
        click(send, R.id.login);
        // Each wait matches its exact message, so the second wait cannot be met by the first
        // refusal's toast.
        StandIn.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the latest dialog must no longer be showing, so no result popup is left
        // open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withdrawFromARetailerRowTakesItBack() throws Exception {
        DistributorMainActivity home = home();
        // The home row's witdraw button opens the withdraw screen for that retailer.
        StandIn.click(row(home.findViewById(R.id.recycler), "9000000004").findViewById(R.id.witdraw));
        WidrawActvity withdraw = follow(started(home));
        type(withdraw, R.id.input_ammount, "1000");
        type(withdraw, R.id.input_operator, "Return");
        click(withdraw, R.id.login);
        Dialog popup = awaitPopup();

        assertTrue(text(popup.findViewById(R.id.rechargestatus)).startsWith("Balance withdrawn from 9000000004 successfully"));
        // Withdrawing 1000 moves user 4 from 5000 to 4000 and user 2 from 25000 to 26000.
        assertEquals(4000, balance(4), 0);
        assertEquals(26000, balance(2), 0);
        StandIn.click(popup.findViewById(R.id.login));
        assertEquals(DistributorMainActivity.class.getName(), started(withdraw).getComponent().getClassName());
    }

    @Test
    public void addFosPutsTheAgentUnderTheDistributor() throws Exception {
        DistributorMainActivity home = home();
        drawer(home, R.id.list_slidermenu, 5, 0);
        AddFosActivity add = follow(started(home));
        type(add, R.id.input_name, "Imran Ali");
        // The contact button starts a picker; StandIn.pickContact answers it, and the chosen
        // number fills the mobile field.
        click(add, R.id.img_contact);
        StandIn.pickContact(add, "9000000012");
        type(add, R.id.input_email, "imran@erecharge.test");
        type(add, R.id.input_address, "8 Station Road, Ajmer");
        type(add, R.id.input_margin_rates, "2");
        type(add, R.id.input_key_limits, "5");
        click(add, R.id.login);
        StandIn.await(add::isFinishing);

        Store.User fos = server.store.userByMobile("9000000012");
        // A FOS agent is role 5 under parent 2, and its KitLimit is the 5 typed into
        // input_key_limits.
        assertEquals(5, fos.RoleId);
        assertEquals(2, fos.ParentId);
        assertEquals(5, fos.KitLimit);
        assertEquals("FOS Imran Ali added successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fosListSearchesAndItsRowWithdrawsFromTheAgent() throws Exception {
        // Drawer group 5, child 1 opens FosListActivity; its title view reads "Fos List".
        FosListActivity list = list(5, 1);
        assertEquals("Fos List", ((TextView) list.findViewById(R.id.operator_name)).getText().toString());
        assertTrue(search(list, "farhan", 1).get(0).contains("9000000003"));
        StandIn.click(row(list.findViewById(R.id.recycler_view), "9000000003").findViewById(R.id.witdraw));
        WidrawActvity withdraw = follow(started(list));
        type(withdraw, R.id.input_ammount, "800");
        type(withdraw, R.id.input_operator, "Return");
        click(withdraw, R.id.login);
        StandIn.click(awaitPopup().findViewById(R.id.login));

        // User 3 starts at 8000; withdrawing 800 leaves 7200, and confirming returns to the FOS
        // list.
        assertEquals(7200, balance(3), 0);
        assertEquals(FosListActivity.class.getName(), started(withdraw).getComponent().getClassName());
    }

    @Test
    public void sendBalanceToAFos() throws Exception {
        DistributorMainActivity home = home();
        drawer(home, R.id.list_slidermenu, 5, 2);
        RechargeFosActivity send = follow(started(home));
        type(send, R.id.input_username, "9000000003");
        type(send, R.id.input_ammount, "200");
        type(send, R.id.input_operator, "Stock");
        click(send, R.id.login);
        // Only the popup's arrival is awaited; no navigation is checked, so it is never confirmed.
        awaitPopup();

        // 8000 + 200 = 8200 for the agent and 25000 - 200 = 24800 for the distributor.
        assertEquals(8200, balance(3), 0);
        assertEquals(24800, balance(2), 0);
    }

    @Test
    public void historyAndAccountReportShowTheDistributorsLinesAndFilterByMobile() throws Exception {
        // Twelve transfers of 750 from user 2 to user 5 take 9000 off 25000, so the newest line's
        // after-balance is 16000.
        for (int i = 0; i < 12; i++) {
            server.store.record("WalletRecharge", 2, 5, 750).Remark = "Stock";
        }
        DistributorMainActivity home = home();
        drawer(home, R.id.list_slidermenu, 2, -1);
        DistributorHistoryActivity history = follow(started(home));
        StandIn.await(() -> !rows(history.findViewById(R.id.recycler_view)).isEmpty());
        String line = rows(history.findViewById(R.id.recycler_view)).get(0);
        // The first row carries the 16000 after-balance, so it is the last of the twelve lines
        // recorded.
        assertTrue(line.contains("Transferred") && line.contains("Mobile : 9000000005") && line.contains("After Balance : 16000.0"));

        click(history, R.id.fab);
        // The fab opens the filter dialog, which is the latest dialog shown.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.input_username)).setText("9000000004");
        filter.findViewById(R.id.confirm).performClick();
        // The scroll asks the filtered list for more while the filter is active; the no-data view
        // must still end up visible.
        history.recyclerView.scrollBy(0, 3000);
        StandIn.await(() -> history.findViewById(R.id.noData).getVisibility() == View.VISIBLE);

        // Home is still open, so its drawer starts the account report as well.
        drawer(home, R.id.list_slidermenu, 3, -1);
        AccountReportDist report = follow(started(home));
        StandIn.await(() -> !rows(report.findViewById(R.id.recycler_view)).isEmpty());
        // The report's first row closes at the same 16000 the history showed.
        assertTrue(rows(report.findViewById(R.id.recycler_view)).get(0).contains("Closing Balance : 16000.0"));
    }

    @Test
    public void profileIsShownAndUpdated() throws Exception {
        DistributorMainActivity home = home();
        drawer(home, R.id.list_slidermenu, 1, -1);
        DistributorProfileActivity profile = follow(started(home));
        // The name field fills only after the profile reply, so it is awaited before editing.
        StandIn.await(() -> "Deepak Verma".equals(((TextView) profile.findViewById(R.id.input_username)).getText().toString()));
        // tv_edit makes the fields editable before the address is typed.
        click(profile, R.id.tv_edit);
        type(profile, R.id.input_address, "9 Civil Lines, Ajmer");
        click(profile, R.id.login);
        StandIn.click(awaitPopup().findViewById(R.id.login));

        // The new address is read back from the server's user 2.
        assertEquals("9 Civil Lines, Ajmer", server.store.userById(2).Address);
        assertEquals(DistributorMainActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void searchFiltersTheRetailersAndItsRowsOpenWithdrawAndSendBalance() throws Exception {
        DistributorMainActivity home = home();
        // Tapping the home search box starts SerahNewActivity, which lists both of user 2's
        // retailers.
        click(home, R.id.search_et);
        SerahNewActivity search = follow(started(home));
        View list = search.findViewById(R.id.recycler_view);
        StandIn.await(() -> rows(list).size() == 2);
        type(search, R.id.searchbox, "sunil");
        // Typing filters the rows as the text changes, with no confirm button.
        StandIn.await(() -> rows(list).size() == 1);

        StandIn.click(row(list, "Sunil Mehta").findViewById(R.id.witdraw));
        Intent withdraw = started(search);
        assertEquals(WidrawActvity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw intent carries the retailer's user id as a string, and the tag names the
        // list to return to.
        assertEquals("5", withdraw.getStringExtra("userId"));
        assertEquals("DisributorHomeRechegeWidrawList", withdraw.getStringExtra("dataforgoinListMain"));
        StandIn.click(row(list, "Sunil Mehta").findViewById(R.id.login));
        // The row's login button starts the send screen with the retailer's mobile.
        assertEquals("9000000005", started(search).getStringExtra("mobile"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtAnEmptyOne() throws Exception {
        // Ten more retailers, with mobiles 9000000010 to 9000000019, make twelve under user 2,
        // while the first page holds ten.
        for (int i = 10; i < 20; i++) {
            server.store.addUser(6, server.store.userById(2), "Retailer " + i, "Shop " + i, "90000000" + i, "r" + i + "@erecharge.test", "Ajmer");
        }
        DistributorMainActivity home = home();
        RecyclerView recycler = home.findViewById(R.id.recycler);
        DistriButorListAdapter adapter = (DistriButorListAdapter) recycler.getAdapter();
        assertEquals(10, adapter.getCount());

        // Laying out the list binds its last rows, which asks the adapter for the next page.
        rows(recycler);
        StandIn.await(() -> adapter.getCount() == 12);
        // A second layout asks for a third page, which is empty; getItemCount settling at 12 shows
        // no loading row or extra entry remains.
        rows(recycler);
        StandIn.await(() -> adapter.getItemCount() == 12);
        assertEquals(12, rows(recycler).size());
        assertEquals(12, adapter.getItemCount());
    }

    @Test
    public void loadMoreAfterASearchPagesOnlyTheSearchResults() throws Exception {
        // Twelve retailers (9000000010 to 9000000021) and twelve agents (9000000110 to 9000000121)
        // are added under user 2.
        for (int i = 10; i < 22; i++) {
            server.store.addUser(6, server.store.userById(2), "Retailer " + i, "Shop " + i, "90000000" + i, "r" + i + "@erecharge.test", "Ajmer");
            server.store.addUser(5, server.store.userById(2), "Agent " + i, "Field " + i, "90000001" + i, "a" + i + "@erecharge.test", "Ajmer");
        }
        // The retailer list holds 2 + 12 = 14 entries and the FOS list 1 + 12 = 13; each search
        // must return only the twelve added names.
        pagesTheSearch(list(4, 1), 14, "Retailer ");
        pagesTheSearch(list(5, 1), 13, "Agent ");
    }
}
