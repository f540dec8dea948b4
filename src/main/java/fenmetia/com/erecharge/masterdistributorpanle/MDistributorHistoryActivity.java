/*
 * Keeps all of DistributorHistoryActivity's behaviour and replaces only the call that sends the
 * request.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import android.widget.Toast;

import fenmetia.com.erecharge.distributorpanel.DistributorHistoryActivity;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;

/**
 * The master distributor's transaction history: DistributorHistoryActivity asking
 * MstDistributor/HistorySerach.
 */
public class MDistributorHistoryActivity extends DistributorHistoryActivity {

    @Override
    protected void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDitributorHistoty(iv, encryptedData, "rechargeHistory");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
