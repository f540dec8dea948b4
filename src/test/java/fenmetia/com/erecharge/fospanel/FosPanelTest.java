/*
 * Exercises the FOS agent panel as user 3 against a StandInServer made fresh for each test,
 * opening each screen directly with the extras the app passes. Local helpers open screens from key
 * and value pairs, count list entries through the adapter, and submit a form either for the
 * success popup or for a refusal toast. Results are read back from the Store: balances, ledger
 * lines and users. The seed data gives user 3 a balance of 8000 and one retailer, user 4, with
 * 5000. The fixed screen qualifier gives layouts the same size in every run.
 */
package fenmetia.com.erecharge.fospanel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import fenmetia.com.erecharge.activity.AboutUsActivity;
import fenmetia.com.erecharge.activity.ContactUsActivity;
import fenmetia.com.erecharge.activity.ResetPasswordActivity;
import fenmetia.com.erecharge.activity.ResetPinActivity;
import fenmetia.com.erecharge.adapter.FosListAdapter;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.login.LoginActivity;
import stubserver.StandInServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FOS agent's panel, each screen opened as the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FosPanelTest {

    private StandInServer server;
    /**
     * store points to the same server's Store and is kept to shorten the checks.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        store = server.store;
        // The session logs user 3 in after the server starts.
        StandIn.session(server, 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras come in key and value pairs, e.g. "startpage", "1"; an odd count throws at the
        // last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view finds ids anywhere in the window.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(Activity screen, int id) {
        View view = screen.findViewById(id);
        // The id may name the RecyclerView or a container whose first child is it.
        return view instanceof RecyclerView ? (RecyclerView) view : (RecyclerView) ((ViewGroup) view).getChildAt(0);
    }

    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // -1 when no adapter is set yet, so an awaited count cannot match before the list loads;
        // FosListAdapter is counted by getCount, other adapters by getItemCount.
        return adapter == null ? -1 : adapter instanceof FosListAdapter ? ((FosListAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** Clicks, then waits for the popup that a successful reply opens (not the progress dialog). */
    private static View submitForPopup(Activity screen) throws Exception {
        StandIn.click(screen.findViewById(R.id.login));
        // The popup is told apart from the progress dialog by having a rechargestatus view.
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rechargestatus) != null);
        // The decor view is returned so that callers can look up the popup's views by id.
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    /** Clicks, then waits for the toast that a refusal shows. */
    private static String submitForToast(Activity screen) throws Exception {
        // Clearing old toasts first makes sure the text returned belongs to this submit.
        ShadowToast.reset();
        StandIn.click(screen.findViewById(R.id.login));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertStarts(Activity screen, Class<?> expected) {
        Intent started = next(screen);
        assertNotNull("nothing started, expected " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    private Store.User addRetailer(String name, String mobile) {
        return store.addUser(6, store.userById(3), name, name + " Store", mobile, "shop@erecharge.test", "Ajmer");
    }

    @Test
    public void homeShowsBalanceNewsAndPagesOfRetailers() throws Exception {
        // Ten more retailers join the seeded one, making eleven, while the first page shows ten.
        for (int i = 10; i < 20; i++) {
            addRetailer("Retailer " + i, "90000000" + i);
        }
        FosPanelMainActivity home = open(FosPanelMainActivity.class);
        RecyclerView list = list(home, R.id.recycler);
        StandIn.await(() -> rows(list) == 10 && text(home, R.id.myblnce).length() > 0 && text(home, R.id.marquee_text).length() > 0);

        // 8000.0 is user 3's seeded balance, printed as a double.
        assertEquals("8000.0", text(home, R.id.myblnce));
        assertTrue(text(home, R.id.marquee_text).startsWith("Cashback of 2% on every DTH recharge this week | "));
        // Scrolling to position 10 reaches the end of the first page and loads the eleventh entry.
        list.scrollToPosition(10);
        StandIn.await(() -> rows(list) == 11);
        // The seeded retailer comes first and the last one added sits at index 10.
        assertEquals("Rita Joshi", ((FosListAdapter) list.getAdapter()).getItem(0).getName());
        assertEquals("Retailer 19", ((FosListAdapter) list.getAdapter()).getItem(10).getName());
    }

    @Test
    public void drawerAndMenuOpenEveryScreenAndLogoutClearsTheSession() {
        FosPanelMainActivity home = open(FosPanelMainActivity.class);
        ExpandableListView drawer = home.findViewById(R.id.list_slidermenu);
        // Before any group is expanded the flat position equals the group index; null marks groups
        // checked separately, 4 expands and 7 starts a view intent.
        Class<?>[] groups = {FosPanelMainActivity.class, FosProfileActivity.class, FosHistroryActvity.class,
                AccountReportActivtyFos.class, null, ResetPasswordActivity.class, ResetPinActivity.class, null, AboutUsActivity.class};
        for (int group = 0; group < groups.length; group++) {
            if (groups[group] != null) {
                drawer.performItemClick(null, group, group);
                assertStarts(home, groups[group]);
            }
        }
        // Group 7 is clicked before group 4 expands, while its flat position is still 7.
        drawer.performItemClick(null, 7, 7);
        assertEquals(Intent.ACTION_VIEW, next(home).getAction());
        // Expanding group 4 puts its children at flat positions 5, 6 and 7 and shifts later groups
        // down by three.
        drawer.performItemClick(null, 4, 4);
        drawer.performItemClick(null, 5, 0);
        assertStarts(home, AddFosRetailerActvity.class);
        drawer.performItemClick(null, 6, 1);
        Intent list = next(home);
        assertEquals(FosRetailerActvity.class.getName(), list.getComponent().getClassName());
        // The list screen is told by this extra which list it shows.
        assertEquals("FOSRList", list.getStringExtra("FosRetailerList"));
        drawer.performItemClick(null, 7, 2);
        assertStarts(home, RechargerFosRetailerActvity.class);

        NavigationView menu = home.findViewById(R.id.nav_view);
        menu.getMenu().performIdentifierAction(R.id.profile, 0);
        assertStarts(home, FosProfileActivity.class);
        menu.getMenu().performIdentifierAction(R.id.history, 0);
        assertStarts(home, FosHistroryActvity.class);
        menu.getMenu().performIdentifierAction(R.id.contactus, 0);
        assertStarts(home, ContactUsActivity.class);

        // With group 4's three children showing, group 9 (logout) sits at flat position 9 + 3 =
        // 12.
        drawer.performItemClick(null, 12, 9);
        assertStarts(home, LoginActivity.class);
        // Logout empties the user_json preference and finishes home.
        assertEquals("", AppController.getPreferences("user_json", ""));
        assertTrue(home.isFinishing());
    }
    @Test
    public void addRetailerPutsANewRetailerBelowTheAgent() throws Exception {
        AddFosRetailerActvity screen = open(AddFosRetailerActvity.class);
        type(screen, R.id.input_name, "Asha Gupta");
        type(screen, R.id.input_ammount, "Gupta Mobiles");
        type(screen, R.id.input_moblie, "9000000010");
        type(screen, R.id.input_email, "asha@erecharge.test");
        type(screen, R.id.input_address, "Kutchery Road, Ajmer");
        type(screen, R.id.input_margin_rates, "1.5");

        // The retailer is added under agent 3 with role 6, and the screen returns home and
        // finishes.
        assertEquals("Retailer Asha Gupta added successfully", submitForToast(screen));
        Store.User added = store.userByMobile("9000000010");
        assertEquals(3, added.ParentId);
        assertEquals(6, added.RoleId);
        assertEquals("Gupta Mobiles", added.CompanyName);
        assertStarts(screen, FosPanelMainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void retailerListShowsOnlyTheAgentsRetailersAndSearches() throws Exception {
        addRetailer("Asha Gupta", "9000000010");
        // The extras match what the drawer passes: page 1 to 10 and the FOSRList tag.
        FosRetailerActvity screen = open(FosRetailerActvity.class, "startpage", "1", "endpage", "10", "FosRetailerList", "FOSRList");
        RecyclerView list = list(screen, R.id.recycler_view);
        // Two rows: the seeded retailer and the one added above.
        StandIn.await(() -> rows(list) == 2);

        type(screen, R.id.input_mobile, "rita");
        StandIn.click(screen.findViewById(R.id.confirm));
        // childCount > 0 makes sure a row view exists to click.
        StandIn.await(() -> rows(list) == 1 && list.getChildCount() > 0);
        assertEquals("Rita Joshi", ((FosListAdapter) list.getAdapter()).getItem(0).getName());
        StandIn.click(list.getChildAt(0).findViewById(R.id.witdraw));
        Intent withdraw = next(screen);
        assertEquals(FOSWidrawActvity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw intent carries user id 4 and passes the list tag on, so the withdraw screen
        // knows where to return.
        assertEquals("4", withdraw.getStringExtra("userId"));
        assertEquals("FOSRList", withdraw.getStringExtra("FosRetailerList"));

        // 9000000005 belongs to a user outside the agent's chain, so the search must end with
        // noData and an empty adapter.
        type(screen, R.id.input_mobile, "9000000005");
        StandIn.click(screen.findViewById(R.id.confirm));
        StandIn.await(() -> screen.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list));
    }

    @Test
    public void sendBalanceFromARowReturnsToTheList() throws Exception {
        // Opening with a mobile extra prefills the recipient, as a row's button does.
        FRechargeActivity screen = open(FRechargeActivity.class, "mobile", "9000000004", "roleId", "6", "FosRetailerList", "FOSRList");
        assertEquals("9000000004", text(screen, R.id.input_username));
        type(screen, R.id.input_ammount, "500");
        type(screen, R.id.input_operator, "float");
        View popup = submitForPopup(screen);

        assertEquals("Balance sent to 9000000004 successfully", text(popup, R.id.rechargestatus));
        // The id shown comes from the server's reply; the comparison trims the label's surrounding
        // spaces.
        assertEquals("Transaction Id 6", text(popup, R.id.tv_txn_no).trim());
        // 5000 + 500 = 5500 for the retailer and 8000 - 500 = 7500 for the agent.
        assertEquals(5500, store.balance(4), 0);
        assertEquals(7500, store.balance(3), 0);
        // Index 5 depends on the seeded ledger's size; the typed remark must be stored on that
        // entry.
        assertEquals("float", store.ledger.get(5).Remark);
        popup.findViewById(R.id.login).performClick();
        Intent back = next(screen);
        assertEquals(FosRetailerActvity.class.getName(), back.getComponent().getClassName());
        // Confirming returns to the retailer list from page 1, since FOSRList marks that origin.
        assertEquals("1", back.getStringExtra("startpage"));
    }

    @Test
    public void sendBalanceByTypedMobileReturnsHome() throws Exception {
        RechargerFosRetailerActvity screen = open(RechargerFosRetailerActvity.class);
        type(screen, R.id.input_username, "9000000004");
        type(screen, R.id.input_ammount, "250");
        type(screen, R.id.input_operator, "weekly");
        View popup = submitForPopup(screen);

        // The popup repeats the amount as "Amount : 250".
        assertEquals("Amount : 250", text(popup, R.id.amount));
        assertEquals(5250, store.balance(4), 0);
        popup.findViewById(R.id.login).performClick();
        Intent home = next(screen);
        assertEquals(FosPanelMainActivity.class.getName(), home.getComponent().getClassName());
        // Equality also proves that no flags other than clear-task and new-task are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void withdrawTakesBalanceBackAndReturnsToTheList() throws Exception {
        FOSWidrawActvity screen = open(FOSWidrawActvity.class, "userId", "4", "FosRetailerList", "FOSRList");
        type(screen, R.id.input_ammount, "1000");
        type(screen, R.id.input_operator, "month end");
        View popup = submitForPopup(screen);

        assertTrue(text(popup, R.id.rechargestatus).startsWith("Balance withdrawn from 9000000004 successfully"));
        // Withdrawing 1000 moves user 4 from 5000 to 4000 and user 3 from 8000 to 9000.
        assertEquals(4000, store.balance(4), 0);
        assertEquals(9000, store.balance(3), 0);
        popup.findViewById(R.id.login).performClick();
        Intent back = next(screen);
        assertEquals(FosRetailerActvity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("startpage"));
        // The list is reopened with page extras 1 and 10.
        assertEquals("10", back.getStringExtra("endpage"));
    }

    @Test
    public void historyListsTodaysTransactionsAndFilters() throws Exception {
        Store.User asha = addRetailer("Asha Gupta", "9000000010");
        // Three lines recorded today involve agent 3.
        store.record("WalletRecharge", 3, 4, 500);
        store.record("Withdraw", 4, 3, 200);
        store.record("WalletRecharge", 3, asha.UserId, 300);
        // Page 1 to 1000 and operatorId 0 are the history screen's starting extras.
        FosHistroryActvity screen = open(FosHistroryActvity.class, "startpage", "1", "endpage", "1000", "operatorId", "0");
        RecyclerView list = list(screen, R.id.recycler_view);
        // Only today's lines show before any filter, so the three recorded above give three rows.
        StandIn.await(() -> rows(list) == 3);

        StandIn.click(screen.findViewById(R.id.fab));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.fromDate)).setText("2000-1-1");
        filter.findViewById(R.id.confirm).performClick();
        StandIn.await(() -> rows(list) == 4);

        StandIn.click(screen.findViewById(R.id.fab));
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.img_contact).performClick();
        // The picked number has a country code and spaces, yet the field must end up holding
        // 9000000004.
        StandIn.pickContact(screen, "+91 90000 00004");
        assertEquals("9000000004", text(filter.getWindow().getDecorView(), R.id.input_username));
        filter.findViewById(R.id.confirm).performClick();
        // Two lines involve user 4, and the first row shown is labelled Credit.
        StandIn.await(() -> rows(list) == 2 && list.getChildCount() > 0);
        assertEquals("Credit", text(list.getChildAt(0), R.id.tv_status));
    }

    @Test
    public void accountReportShowsTodaysLines() throws Exception {
        store.record("WalletRecharge", 3, 4, 500);
        // The account report is opened with operatorId -1, unlike the history screen's 0.
        AccountReportActivtyFos screen = open(AccountReportActivtyFos.class, "startpage", "1", "endpage", "1000", "operatorId", "-1");
        RecyclerView list = list(screen, R.id.recycler_view);
        StandIn.await(() -> rows(list) == 1 && list.getChildCount() > 0);

        assertEquals("Transferred", text(list.getChildAt(0), R.id.tv_status));
        // The closing balance is 8000 - 500 = 7500.
        assertTrue(text(list.getChildAt(0), R.id.tv_closing).endsWith("7500.0"));
    }

    @Test
    public void searchFiltersRetailersAndItsRowsOpenTheAgentsScreens() throws Exception {
        Store.User asha = addRetailer("Asha Gupta", "9000000010");
        FosSearchActivity screen = open(FosSearchActivity.class);
        RecyclerView list = list(screen, R.id.recycler_view);
        StandIn.await(() -> rows(list) == 2);

        // Upper-case ASHA still matches the added retailer, so the filter ignores case.
        type(screen, R.id.searchbox, "ASHA");
        StandIn.await(() -> rows(list) == 1 && list.getChildCount() == 1);
        StandIn.click(list.getChildAt(0).findViewById(R.id.witdraw));
        Intent withdraw = next(screen);
        assertEquals(FOSWidrawActvity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(String.valueOf(asha.UserId), withdraw.getStringExtra("userId"));
        // Rows on the search screen pass the FosMainList tag, where the retailer list passes
        // FOSRList.
        assertEquals("FosMainList", withdraw.getStringExtra("FosRetailerList"));
        StandIn.click(list.getChildAt(0).findViewById(R.id.login));
        Intent send = next(screen);
        assertEquals(FRechargeActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("9000000010", send.getStringExtra("mobile"));
        assertEquals("FosMainList", send.getStringExtra("FosRetailerList"));
    }

    @Test
    public void profileShowsAndSavesTheAgentsDetails() throws Exception {
        FosProfileActivity screen = open(FosProfileActivity.class);
        // The name is awaited because the profile fills in from a reply.
        StandIn.await(() -> text(screen, R.id.input_username).equals("Farhan Khan"));
        assertEquals("fos@erecharge.test", text(screen, R.id.input_email));

        StandIn.click(screen.findViewById(R.id.tv_edit));
        type(screen, R.id.input_address, "9 Station Road, Ajmer");
        View popup = submitForPopup(screen);
        // The new address is read back from the server's user 3.
        assertEquals("9 Station Road, Ajmer", store.userById(3).Address);
        assertEquals("Profile updated successfully", text(popup, R.id.rechargestatus));
        popup.findViewById(R.id.login).performClick();
        assertStarts(screen, FosPanelMainActivity.class);
    }

    @Test
    public void withdrawIsRefusedFromARetailerOutsideTheAgentsChain() throws Exception {
        int txns = store.ledger.size();
        // User 5 is not below agent 3, so the server must refuse the withdrawal.
        FOSWidrawActvity screen = open(FOSWidrawActvity.class, "userId", "5", "FosRetailerList", "FosMainList");
        type(screen, R.id.input_ammount, "100");
        type(screen, R.id.input_operator, "month end");

        assertEquals("You can withdraw only from users below you", submitForToast(screen));
        // The unchanged ledger size shows the refusal booked nothing.
        assertEquals(txns, store.ledger.size());
    }
}
