/*
 * Redirects all three fetch hooks of DistributorListActivity (initial list, search and load-more)
 * to one getDirectRetailerList call, so load-more repeats the same request. The call sends the
 * inherited iv and encryptedData and tags the request "distributorList".
 */
package fenmetia.com.erecharge.distributorpanel;

import android.os.Bundle;
import android.widget.Toast;

import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;

/**
 * The retailers directly under the distributor (Distributor/GetDirectRetailer), with search:
 * DistributorListActivity asking another route, which has no load-more variant.
 */
public class DirectRetailerList extends DistributorListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        operatorName.setText("Direct Retailer List");
    }

    @Override
    void getDistributorList() {
        getDirectRetailerList();
    }

    @Override
    void getOperatorData() {
        getDirectRetailerList();
    }

    @Override
    void getOperatorDataLoadMore() {
        getDirectRetailerList();
    }

    /**
     * With no connection only a toast is shown and no request is made.
     */
    private void getDirectRetailerList() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDirectRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
