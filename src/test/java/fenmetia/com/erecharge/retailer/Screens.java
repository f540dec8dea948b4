/*
 * Opens retailer Activities under Robolectric with intents built as their starters build them, or
 * taken from the intent a screen has just started, then fills and reads their text views by id.
 * Lists and dialogs fill in only after a server reply, so row and resultDialog wait through
 * StandIn.await on a condition before reading. recharge writes a recharge straight into the
 * server's Store, so a test can set up history without going through a screen.
 */
package fenmetia.com.erecharge.retailer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.StandIn;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the retailer screens: opening them as their starters do, and reading them. */
final class Screens {

    private Screens() {
    }

    /** Opens a screen with the string extras its starter gives, as name, value pairs. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read in pairs, name then value, so open(X.class, "number", "98", "amount",
        // "10") puts number=98 and amount=10; an odd count makes extras[i + 1] run past the array
        // and throw.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one has just started, with the intent it started it with. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the next intent from the shadow's queue of started activities, so a second follow
        // moves on to the one after; if nothing was started this is null and the next line throws
        // a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row view at a position, once the list has laid it out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // The layout manager is checked first because a list with none yet would throw on
        // findViewByPosition; the row is looked up again after the wait because the condition
        // cannot hand it back.
        StandIn.await(() -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The text of the result dialog (dialog_otp_registration_login), once the reply has shown it. */
    static String resultDialog() throws InterruptedException {
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rechargestatus) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rechargestatus)).getText().toString();
    }

    /** A recharge by the user, as Retailer/Makerecharge records it. */
    static Store.Txn recharge(Store store, int userId, int operatorId, String number, double amount) {
        Store.Txn txn = store.record("Recharge", userId, 0, amount);
        txn.OperatorId = operatorId;
        txn.RechargeNo = number;
        // The id comes from the Store's record call, so a TxnId of 7 gives OperatorTxnId "OP7".
        txn.OperatorTxnId = "OP" + txn.TxnId;
        return txn;
    }
}
