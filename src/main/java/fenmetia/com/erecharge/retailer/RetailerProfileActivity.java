/*
 * Everything except home() comes from DistributorProfileActivity; returning ERechargeNewActivity
 * here changes only which screen that shared code opens.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.distributorpanel.DistributorProfileActivity;

/**
 * The retailer's profile, shown and updated as DistributorProfileActivity does (Common/GetProfile,
 * Common/UpdateProfile); the success popup leads to its home.
 */
public class RetailerProfileActivity extends DistributorProfileActivity {

    @Override
    protected Class<?> home() {
        return ERechargeNewActivity.class;
    }
}
