/*
 * Inherits all of AddMDistributorActivity's form handling. After the parent's onCreate it retitles
 * the screen, and its addDistributor override sends the iv and encryptedData that the parent
 * already prepared to the retailer request instead.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;

/**
 * Adds a retailer under the master distributor (MstDistributor/AddRetailer): the form and keys of
 * AddMDistributorActivity.
 */
public class AddRetailerActivity extends AddMDistributorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title is set after super.onCreate because findViewById needs the layout that the
        // parent's onCreate installs.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.form_title)).setText("Add Retailer");
    }

    @Override
    void addDistributor() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // The reply comes back tagged "addDistributor". iv and encryptedData are used exactly
            // as the parent left them.
            new CommonAsyncTask(context).addMDRetailer(iv, encryptedData, "addDistributor");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
