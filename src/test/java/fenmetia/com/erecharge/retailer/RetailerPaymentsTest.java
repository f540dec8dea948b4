/*
 * Fills in and submits each recharge and bill-payment screen against a stub server, then checks
 * the store's ledger and balance. Screens are opened with the extras the operator grid would pass.
 * Bill screens must fetch the bill first: the fetch fills the amount and customer details that the
 * payment then sends. Every test starts from a balance of 5000 for user 4, so each payment shows
 * up as an exact drop in that balance. `last` reads the newest ledger entry to check what the
 * server recorded.
 */
package fenmetia.com.erecharge.retailer;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import stubserver.StandInServer;
import stubserver.Store;

import static fenmetia.com.erecharge.retailer.Screens.open;
import static fenmetia.com.erecharge.retailer.Screens.resultDialog;
import static fenmetia.com.erecharge.retailer.Screens.text;
import static fenmetia.com.erecharge.retailer.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Recharges and bill payments: each screen opened with the extras the operator grid gives. */
@RunWith(RobolectricTestRunner.class)
public class RetailerPaymentsTest {

    private StandInServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        store = server.store;
        StandIn.session(server, 4);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RetailerRechargeActivity rechargeScreen(String optId, String name, String rechargeId) {
        // The prepaid and postpaid tests share this screen. They differ only in operator id, name
        // and `rechargeId`, where "2" turns on the postpaid bill fetch.
        return open(RetailerRechargeActivity.class, "optId", optId, "name", name, "ROfferCode", "AT",
                "rechargePlanCode", "AIRTEL", "rechargeId", rechargeId, "operatorImage", server.address() + "images/airtel.png");
    }

    private Store.Txn last() {
        // Payments append to the ledger, so the last entry is the one just made.
        return store.ledger.get(store.ledger.size() - 1);
    }

    @Test
    public void prepaidRechargeTakesTheAmountAndLeadsToTheHistory() throws Exception {
        RetailerRechargeActivity screen = rechargeScreen("1", "Airtel", "0");
        type(screen, R.id.et_mobile, "9876543210");
        type(screen, R.id.et_amount, "199");
        StandIn.click(screen.findViewById(R.id.btn_recharge));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);

        Store.Txn txn = last();
        assertEquals("Recharge of Rs 199 to 9876543210 successful. Txn id " + txn.TxnId + ".", resultDialog());
        // 5000 - 199 = 4801.
        assertEquals(4801, store.balance(4), 0);
        assertEquals("9876543210", txn.RechargeNo);
        assertEquals(1, txn.OperatorId);
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.login));
        Screens.follow(screen, HistoryActivity.class);
    }

    @Test
    public void rechargeIsRefusedForANineDigitNumberOnTheFormAndAboveTheBalanceByTheServer() throws Exception {
        RetailerRechargeActivity screen = rechargeScreen("1", "Airtel", "0");
        int before = store.ledger.size();
        type(screen, R.id.et_mobile, "987654321");
        type(screen, R.id.et_amount, "199");
        StandIn.click(screen.findViewById(R.id.btn_recharge));
        // A nine-digit number is stopped by the form. It sets an error on the field, and no toast
        // appears because the server is never answered.
        assertNotNull(((EditText) screen.findViewById(R.id.et_mobile)).getError());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_mobile, "9876543210");
        // 5001 is one more than the balance. The form lets it through, and the server refuses it
        // with a message, leaving the ledger unchanged.
        type(screen, R.id.et_amount, "5001");
        StandIn.click(screen.findViewById(R.id.btn_recharge));
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Insufficient balance: your balance is 5000.0", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.ledger.size());
    }

    @Test
    public void postpaidBillIsFetchedThenPaid() throws Exception {
        RetailerRechargeActivity screen = rechargeScreen("4", "Airtel Postpaid", "2");
        type(screen, R.id.et_mobile, "9829012345");
        StandIn.click(screen.findViewById(R.id.fetchBill));
        // The bill panel becomes visible only after the fetch has filled the amount, customer name
        // and due date.
        StandIn.await(() -> screen.findViewById(R.id.ll_loan).getVisibility() == View.VISIBLE);
        assertEquals("649", text(screen, R.id.et_amount));
        assertTrue(text(screen, R.id.CustomerName).endsWith("Anil Kumar"));
        assertTrue(text(screen, R.id.bill_due_date).endsWith("2027-01-10"));

        StandIn.click(screen.findViewById(R.id.btn_recharge));
        // 5000 - 649 = 4351. The stored bill must also be marked paid.
        StandIn.await(() -> store.balance(4) == 4351);
        assertTrue(resultDialog().startsWith("Recharge of Rs 649 to 9829012345 successful"));
        assertTrue(store.bills.get(0).Paid);
    }

    @Test
    public void dthCustomerInfoIsFetchedThenRecharged() throws Exception {
        RetailerDthActivity screen = open(RetailerDthActivity.class, "optId", "6", "name", "Tata Sky",
                "maxdigit", "10", "mindigit", "10", "operatorImage", server.address() + "images/tatasky.png");
        type(screen, R.id.et_mobile, "1012345678");
        StandIn.click(screen.findViewById(R.id.fetchBillAmmount));
        // The DTH fetch fills the amount to recharge and the customer's balance before showing the
        // recharge panel.
        StandIn.await(() -> screen.findViewById(R.id.ll_dth_recharge).getVisibility() == View.VISIBLE);
        assertEquals("350", text(screen, R.id.et_amount));
        assertTrue(text(screen, R.id.CustomerName).endsWith("Kavita Rao"));
        assertTrue(text(screen, R.id.balance_detail).endsWith("42.50"));

        StandIn.click(screen.findViewById(R.id.btn_recharge));
        // 5000 - 350 = 4650.
        StandIn.await(() -> store.balance(4) == 4650);
        assertEquals("1012345678", last().RechargeNo);
        assertEquals(6, last().OperatorId);
    }

    /** Fetches the bill of a number on a bill screen and pays it with what the fetch filled in. */
    private void fetchAndPay(android.app.Activity screen, int numberField, String number, String detail) throws Exception {
        type(screen, numberField, number);
        StandIn.click(screen.findViewById(R.id.fetchBillAmmount));
        // Waiting for the customer name means the fetch has returned, so the amount is filled
        // before the payment is tapped.
        StandIn.await(() -> text(screen, R.id.CustomerName).endsWith(detail));
        StandIn.click(screen.findViewById(R.id.btn_recharge));
        assertTrue(resultDialog().startsWith("Recharge of Rs"));
        // The ledger entry must carry the number typed into the screen's own number field.
        assertEquals(number, last().RechargeNo);
    }

    @Test
    public void electricityBillIsFetchedByItsNumberThenPaid() throws Exception {
        RetailerElcetricityActivity screen = open(RetailerElcetricityActivity.class, "optId", "8", "name", "Jodhpur VVNL",
                "maxdigit", "12", "mindigit", "12", "operatorImage", server.address() + "images/jodhpur_vvnl.png");
        fetchAndPay(screen, R.id.et_kno, "210312345678", "Ramesh Gupta");
        assertEquals(1240, last().Amount, 0);
        // The account number, name and mobile come from the fetched bill and are saved with the
        // payment.
        assertEquals("JD-5521", last().AccountNo);
        assertEquals("Ramesh Gupta", last().CustName);
        assertEquals("9414012345", last().CustMobile);
        // 5000 - 1240 = 3760.
        assertEquals(3760, store.balance(4), 0);
    }

    @Test
    public void waterBillIsFetchedByItsNumberThenPaid() throws Exception {
        WaterBillActivity screen = open(WaterBillActivity.class, "optId", "12", "name", "PHED Rajasthan",
                "operatorImage", server.address() + "images/phed.png");
        fetchAndPay(screen, R.id.et_kno, "WTR7781", "Mahesh Jain");
        assertEquals("PHED-7781", last().AccountNo);
        // 5000 - 4620 means the fetched water bill was 380.
        assertEquals(4620, store.balance(4), 0);
    }

    @Test
    public void loanRepaymentIsFetchedByItsNumberThenPaidInTheCustomersName() throws Exception {
        RetailerLoanPaymnetActivity screen = open(RetailerLoanPaymnetActivity.class, "optId", "11", "name", "Home Credit",
                "maxdigit", "12", "mindigit", "6", "operatorImage", server.address() + "images/home_credit.png");
        type(screen, R.id.cutomerMobileNumber, "9928012345");
        StandIn.click(screen.findViewById(R.id.btn_recharge));
        // Paying before the loan number is entered must flag that field instead of sending
        // anything.
        assertEquals("This field is required", ((EditText) screen.findViewById(R.id.et_loan_number)).getError().toString());
        fetchAndPay(screen, R.id.et_loan_number, "HC0099123", "Sunita Devi");
        // The fetch fills an account number that differs from the loan number typed in.
        assertEquals("HCIN0099123", text(screen, R.id.et_account_no));
        assertEquals("Sunita Devi", last().CustName);
        assertEquals("9928012345", last().CustMobile);
        // The customer mobile typed before the fetch is kept with the payment. 5000 - 2850 means
        // the fetched amount was 2150.
        assertEquals(2850, store.balance(4), 0);
    }

    @Test
    public void unknownBillNumberIsAnsweredWithTheServersMessage() throws Exception {
        // These screens are opened without image or digit-limit extras and must still fetch.
        android.app.Activity[] screens = {
                open(RetailerElcetricityActivity.class, "optId", "8", "name", "Jodhpur VVNL"),
                open(WaterBillActivity.class, "optId", "12", "name", "PHED Rajasthan"),
                open(RetailerLoanPaymnetActivity.class, "optId", "11", "name", "Home Credit")};
        int[] fields = {R.id.et_kno, R.id.et_kno, R.id.et_loan_number};
        for (int i = 0; i < screens.length; i++) {
            // Clearing the toast first makes each wait depend on this screen's answer, not the
            // previous screen's toast.
            ShadowToast.reset();
            type(screens[i], fields[i], "999999");
            StandIn.click(screens[i].findViewById(R.id.fetchBillAmmount));
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No bill found for this number", ShadowToast.getTextOfLatestToast());
        }
    }
}
