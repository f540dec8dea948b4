/*
 * Runs the parent's whole send flow unchanged; onCreate only fixes the dialog's return target and
 * the title after the parent has set up the screen.
 */
package fenmetia.com.erecharge.distributorpanel;

import android.os.Bundle;

/**
 * Sends balance from the distributor to a retailer by typed mobile (Distributor/Recharge):
 * DRechargeActivity started from the drawer, with no row to prefill the mobile; the success popup
 * returns home.
 */
public class RechargeDistributorActivity extends DRechargeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = "DisributorHomeRechegeWidrawList";
        operatorName.setText("Recharge Retailer");
    }
}
