/*
 * Inherits all setup from RechargeMDitributor, including source "HomeRechergeWidraw", and changes
 * only the title.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import android.os.Bundle;

/**
 * Sends balance to a retailer by typed mobile (MstDistributor/Recharge), as RechargeMDitributor.
 */
public class RechargeRetailer extends RechargeMDitributor {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's setText, so this title replaces "Recharge Distributor".
        operatorName.setText("Recharge Retailer");
    }
}
