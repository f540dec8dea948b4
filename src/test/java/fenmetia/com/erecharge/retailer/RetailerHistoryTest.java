/*
 * Drives the retailer's history, account-report and complaint screens against a stub server whose
 * store is seeded per test, and reads the rows they render. Each test first writes recharges or
 * complaints into the store, then opens the screen with the extras the home passes. It waits for
 * the asynchronous load to fill the list and asserts on row text, which is newest first. The
 * complaint test goes on from a history row through the complaint form to the complaint list.
 * `setUp` starts a fresh server and session for each test, and `tearDown` stops it.
 */
package fenmetia.com.erecharge.retailer;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import stubserver.StandInServer;
import stubserver.Store;

import static fenmetia.com.erecharge.retailer.Screens.follow;
import static fenmetia.com.erecharge.retailer.Screens.open;
import static fenmetia.com.erecharge.retailer.Screens.recharge;
import static fenmetia.com.erecharge.retailer.Screens.row;
import static fenmetia.com.erecharge.retailer.Screens.text;
import static fenmetia.com.erecharge.retailer.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The retailer's histories, account report and complaints, opened as the home opens them. */
@RunWith(RobolectricTestRunner.class)
public class RetailerHistoryTest {

    private StandInServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        store = server.store;
        // Signs the app in as user 4. Every recharge or complaint stored under user 5 below is one
        // the screens must leave out.
        StandIn.session(server, 4);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a row's text view by id. Several assertions use `endsWith` because the row text may
     * carry a label before the value.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void lastTransactionsShowTheLatestRecharges() throws Exception {
        // Only the first and third recharges belong to user 4, so the list holds two rows. The
        // third is the newest, so its number and operator are in row 0.
        recharge(store, 4, 1, "9876543210", 199);
        recharge(store, 5, 2, "9000011111", 99);
        recharge(store, 4, 6, "1012345678", 350);
        HistoryActivity history = open(HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(rowText(row(list, 0), R.id.tv_mobile).endsWith("1012345678"));
        assertTrue(rowText(row(list, 0), R.id.tv_operator_recharge).endsWith("Tata Sky"));
        assertEquals("SUCCESS", rowText(row(list, 1), R.id.tv_status));
    }

    @Test
    public void transactionHistoryPagesAndARowsComplaintIsFiled() throws Exception {
        // Stores 24 recharges of 10 numbered 9876543210 up to 9876543233, so the newest one ends
        // in 33.
        for (int i = 0; i < 24; i++) {
            recharge(store, 4, 1, "98765432" + (10 + i), 10);
        }
        RetailerHitoryActivity history = open(RetailerHitoryActivity.class, "startpage", "1", "endpage", "20", "operatorId", "0");
        RecyclerView list = (RecyclerView) ((EasyRecyclerView) history.findViewById(R.id.recyclerView)).getChildAt(0);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The extras ask for entries 1 to 20, so the first load stops at 20 rows, with the newest
        // recharge in row 0.
        StandIn.await(() -> adapter.getCount() == 20);
        assertTrue(rowText(row(list, 0), R.id.tv_mobile).endsWith("9876543233"));

        list.scrollToPosition(20);
        // Scrolling to the end loads the next page. That gives 25 rows: the 24 recharges plus one
        // row whose closing is 5000.0, taken before any recharge of 10 (after the first one it
        // would be 4990).
        StandIn.await(() -> adapter.getCount() == 25);
        list.scrollToPosition(25);
        // `getCount` counts only data rows. `getItemCount` of this adapter also counts header and
        // footer views, so waiting for it to reach 25 means no load-more footer is left.
        StandIn.await(() -> adapter.getItemCount() == 25);
        assertTrue(rowText(row(list, 24), R.id.tv_closing).endsWith("5000.0"));

        list.scrollToPosition(0);
        StandIn.click(row(list, 0).findViewById(R.id.login));
        RetailerComplaintActivity complaint = follow(history, RetailerComplaintActivity.class);
        // The newest recharge is the one shown in row 0. Its id must come prefilled on the
        // complaint form.
        int txnId = store.ledger.get(store.ledger.size() - 1).TxnId;
        assertEquals(String.valueOf(txnId), text(complaint, R.id.et_amount));
        type(complaint, R.id.et_qwuey, "Recharge not received");
        StandIn.click(complaint.findViewById(R.id.btn_submit));
        StandIn.await(() -> store.complaints.size() == 1);
        assertEquals(txnId, store.complaints.get(0).TxnId);
        assertEquals("Recharge not received", store.complaints.get(0).Query);
        // The store held no complaints before, so this one is registered as number 1.
        assertEquals("Your complaint 1 has been registered", Screens.resultDialog());
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.login));
        follow(complaint, RetailerComplaintList.class);
    }

    @Test
    public void accountReportShowsTodayAndTheFilterNarrowsItByDatesAndMobile() throws Exception {
        recharge(store, 4, 1, "9876543210", 199);
        recharge(store, 4, 2, "9123456789", 239);
        ActvityReportsRetailer report = open(ActvityReportsRetailer.class, "startpage", "1", "endpage", "100", "operatorId", "-1");
        RecyclerView list = report.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Rows are newest first, so row 0 closes at 5000 - 199 - 239 = 4562.
        assertTrue(rowText(row(list, 0), R.id.tv_closing).endsWith("4562.0"));

        StandIn.click(report.findViewById(R.id.fab));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.input_username)).setText("9876543210");
        StandIn.click(filter.findViewById(R.id.confirm));
        // Filtering by mobile number keeps only the 199 recharge.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rowText(row(list, 0), R.id.tv_mobile).endsWith("9876543210"));

        StandIn.click(report.findViewById(R.id.fab));
        filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.fromDate)).setText("2026-12-01");
        ((TextView) filter.findViewById(R.id.toDate)).setText("2026-12-1");
        StandIn.click(filter.findViewById(R.id.confirm));
        // The item count was already 1 after the mobile filter, so a count alone would pass at
        // once. The wait also checks that the only row is now the Opening entry for a date range
        // with no recharges.
        StandIn.await(() -> list.getChildCount() == 1 && rowText(list.getChildAt(0), R.id.tv_operator_recharge).endsWith("Opening"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void complaintListShowsTheRetailersComplaintsWithTheirStatus() throws Exception {
        for (int i = 0; i < 3; i++) {
            Store.Complaint complaint = new Store.Complaint();
            complaint.Id = i + 1;
            // The third complaint belongs to user 5, so two rows show. Only the second is
            // resolved, which is why row 1 reads SUCCESS and row 0 PENDING.
            complaint.UserId = i == 2 ? 5 : 4;
            complaint.TxnId = recharge(store, complaint.UserId, 1, "987654321" + i, 50).TxnId;
            complaint.Query = "Query " + i;
            complaint.IsResolved = i == 1;
            store.complaints.add(complaint);
        }
        RetailerComplaintList complaints = open(RetailerComplaintList.class);
        RecyclerView list = complaints.findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(rowText(row(list, 0), R.id.tv_query).endsWith("Query 0"));
        assertEquals("PENDING", rowText(row(list, 0), R.id.tv_status));
        assertEquals("SUCCESS", rowText(row(list, 1), R.id.tv_status));
    }
}
