package fenmetia.com.erecharge.distributorpanel;

import android.widget.Toast;

import fenmetia.com.erecharge.masterdistributorpanle.AcccountreportsMd;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;

/**
 * The distributor's account report: AcccountreportsMd asking Distributor/HistorySerach.
 */
public class AccountReportDist extends AcccountreportsMd {

    @Override
    protected void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDitributorHistoty1(iv, encryptedData, "rechargeHistory");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
