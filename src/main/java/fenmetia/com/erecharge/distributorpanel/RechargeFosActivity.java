/*
 * Changes only how the built request is sent: getOperatorData posts the parent's iv and
 * encryptedData through rechargeFosDistributor, and onCreate fixes the dialog's return target to
 * home.
 */
package fenmetia.com.erecharge.distributorpanel;

import android.os.Bundle;
import android.widget.Toast;

import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;

/**
 * Sends balance from the distributor to a FOS agent by typed mobile (Distributor/Recharge through
 * rechargeFosDistributor): DRechargeActivity started from the drawer; the success popup returns
 * home.
 */
public class RechargeFosActivity extends DRechargeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any source the parent read from the intent.
        source = "DisributorHomeRechegeWidrawList";
        operatorName.setText("Recharge FOS");
    }

    @Override
    void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // Keeps the request name "makerecharge" so that the inherited getResponse still
            // handles the reply.
            new CommonAsyncTask(context).rechargeFosDistributor(iv, encryptedData, "makerecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
