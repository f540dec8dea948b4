/*
 * Runs MDRechargeActivity's onCreate, then sets the return target and the title.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import android.os.Bundle;

/**
 * Sends balance to a distributor by typed mobile (MstDistributor/Recharge): MDRechargeActivity
 * started from the drawer, with no row to prefill the mobile; the success popup returns home.
 */
public class RechargeMDitributor extends MDRechargeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it overrides whatever the parent assigned to source there.
        source = "HomeRechergeWidraw";
        operatorName.setText("Recharge Distributor");
    }
}
