/*
 * Checks that three list adapters reset a row's status views when one holder is reused for a later
 * entry. Each adapter gets a single holder, created once and then bound to every position in
 * order, so the returned row shows the last entry after having shown an earlier one. Any view
 * state that a bind sets for one status and the next bind does not clear stays visible and fails
 * the assertion.
 */
package fenmetia.com.erecharge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.ComplaintListData;
import fenmetia.com.erecharge.model.DataForrechargeHistory;

import static org.junit.Assert.assertEquals;

/** Rows that a RecyclerView recycles: a holder bound to one entry, then to the next. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

    private static final Gson GSON = new Gson();
    private final Context context = RuntimeEnvironment.getApplication();

    private static DataForrechargeHistory line(int status) {
        // The Item field holds JSON text inside the outer JSON, so the line's own fields reach the
        // adapter as a string that the model parses later.
        String item = "{\"Status\":" + status + ",\"Amount\":\"100\"}";
        // GSON.toJson(item) quotes and escapes that text, so status 1 gives an outer document
        // whose Item is the string {"Status":1,"Amount":"100"}.
        return GSON.fromJson("{\"Debit\":100,\"OpBal\":500,\"Item\":" + GSON.toJson(item) + "}", DataForrechargeHistory.class);
    }

    /** One holder bound to every position in turn; it shows the last. */
    private <VH extends RecyclerView.ViewHolder> View bindAllInto(RecyclerView.Adapter<VH> adapter) {
        // A bare FrameLayout serves as parent and 0 as view type; because the holder is made once,
        // every later bind reuses it as a recycled row would.
        VH holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.onBindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    @Test
    public void aRowRecycledFromAPendingEntryShowsOnlyItsOwnStatus() {
        // The row shows status 1 and then status 2, and the test expects the progress bar gone
        // after the last bind.
        assertEquals(View.GONE, bindAllInto(new AccountreportsAdapter(context, Arrays.asList(line(1), line(2))))
                .findViewById(R.id.progress_bar).getVisibility());
        // The same check runs for the other account report adapter, with status 3 bound last.
        assertEquals(View.GONE, bindAllInto(new AdapterForAccountReportMDDF(context, Arrays.asList(line(1), line(3))))
                .findViewById(R.id.progress_bar).getVisibility());

        ComplaintListData pending = GSON.fromJson("{\"OpName\":\"Airtel\",\"RecStatus\":2}", ComplaintListData.class);
        ComplaintListData open = GSON.fromJson("{\"OpName\":\"Airtel\",\"RecStatus\":1}", ComplaintListData.class);
        // The pending complaint (RecStatus 2) is bound first and the open one (RecStatus 1) last;
        // the empty list is the adapter's third argument.
        View row = bindAllInto(new RecyclerViewAdapterComplaintList(context, Arrays.asList(pending, open), Collections.emptyList()));
        // An empty status text means nothing written for the pending entry carried over to the
        // open one.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }
}
