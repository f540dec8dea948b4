/*
 * Takes everything from DistributorProfileActivity. Only the class returned by home() differs.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.distributorpanel.DistributorProfileActivity;

/**
 * The master distributor's profile, shown and updated as DistributorProfileActivity does (Common/GetProfile,
 * Common/UpdateProfile); the success popup leads to its home.
 */
public class MasterDistributorProfileActivity extends DistributorProfileActivity {

    @Override
    protected Class<?> home() {
        return MDistributorHome.class;
    }
}
