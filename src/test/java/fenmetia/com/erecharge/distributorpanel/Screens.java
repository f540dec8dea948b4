/*
 * Static helpers that drive Robolectric screens as a user would, then read back what lists and
 * dialogs show. A screen is opened with open; the screen it starts is taken with started and
 * opened with follow, keeping that intent's extras. Lists are read by giving their RecyclerView a
 * fixed-size layout and collecting each row's visible text, and row, search and pagesTheSearch all
 * build on rows. Waiting always goes through StandIn.await with a condition, so each step polls
 * until the app's asynchronous replies arrive.
 */
package fenmetia.com.erecharge.distributorpanel;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the distributor and master distributor panels: driving their screens. */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through its lifecycle up to resumed and visible before it is
        // returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that an intent started, with that intent, as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent started) throws ClassNotFoundException {
        // A null intent means no screen was started; this gives that message instead of a
        // NullPointerException on getComponent.
        assertNotNull("no screen was started", started);
        // The class comes from the intent's component name; the cast is unchecked, so a wrong
        // expected type fails where the caller uses the result.
        return (T) open((Class<T>) Class.forName(started.getComponent().getClassName()), started);
    }

    public static Intent started(Activity screen) {
        // Each call removes the returned intent from the queue of started screens, so two calls
        // see two different starts.
        return shadowOf(screen).getNextStartedActivity();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        StandIn.click(screen.findViewById(id));
    }

    /** The texts of the rows a list shows once laid out, one string per row. */
    public static List<String> rows(View list) {
        // The id may name the RecyclerView itself or a container whose first child is the
        // RecyclerView.
        RecyclerView recycler = list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) ((ViewGroup) list).getChildAt(0);
        // Tasks due within 50 ms on the main looper run first, so posted adapter updates land
        // before the layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Without an explicit measure and layout the RecyclerView has no child views; the 4000 px
        // height lets every row of these lists be laid out at once, which also binds the last row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            String text = text(recycler.getChildAt(i));
            // The loading footer is left out, so the size matches the entries shown.
            if (!text.startsWith("Loading more")) {
                rows.add(text);
            }
        }
        return rows;
    }

    /** Searches and waits until the list shows the expected number of rows. */
    public static List<String> search(Activity list, String query, int expected) throws InterruptedException {
        type(list, R.id.input_mobile, query);
        click(list, R.id.confirm);
        StandIn.await(() -> rows(list.findViewById(R.id.recycler_view)).size() == expected
                && (expected > 0 || list.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        return rows(list.findViewById(R.id.recycler_view));
    }

    /** Pages the whole list, searches it by name, then pages the 12 results. */
    public static void pagesTheSearch(Activity list, int all, String name) throws InterruptedException {
        View recycler = list.findViewById(R.id.recycler_view);
        // All entries are awaited first, so paging has finished before the search starts.
        StandIn.await(() -> rows(recycler).size() == all);
        // The query is trimmed, e.g. "Retailer " becomes "Retailer", while each row must still
        // contain the untrimmed name.
        type(list, R.id.input_mobile, name.trim());
        click(list, R.id.confirm);
        // Twelve because callers add twelve users whose names match.
        StandIn.await(() -> rows(recycler).size() == 12);
        for (String row : rows(recycler)) {
            assertTrue(row, row.contains(name));
        }
    }

    /** The first row whose text contains the given text. */
    public static View row(View list, String containing) {
        RecyclerView recycler = list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) ((ViewGroup) list).getChildAt(0);
        // Called for its layout; without it the RecyclerView could have no children to search.
        rows(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (text(recycler.getChildAt(i)).contains(containing)) {
                return recycler.getChildAt(i);
            }
        }
        // Failing here names the missing text instead of returning null to the caller.
        throw new AssertionError("no row with " + containing);
    }

    /** All texts under a view, one per line. */
    public static String text(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        // Only a TextView that is itself VISIBLE adds text; other leaf views add nothing, and
        // groups are descended whatever their visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** Waits for the dialog that a reply opens (not the progress dialog) and returns it. */
    public static Dialog awaitPopup() throws InterruptedException {
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a drawer group (child < 0) or one of its children, as a tap on that row does. */
    public static void drawer(Activity screen, int listId, int group, int child) {
        ExpandableListView list = screen.findViewById(listId);
        // Packed positions encode a group or a child; getFlatListPosition maps them to the row
        // index the list clicks.
        long packed = ExpandableListView.getPackedPositionForGroup(group);
        if (child >= 0) {
            // A child has a flat position only while its group is expanded, so the group is
            // expanded first.
            list.expandGroup(group);
            packed = ExpandableListView.getPackedPositionForChild(group, child);
        }
        // A fresh View and id 0 stand for the tapped row; the click goes through the list's
        // listeners.
        list.performItemClick(new View(screen), list.getFlatListPosition(packed), 0);
        // Idling runs the work the click posted, so the started intent is queued when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
