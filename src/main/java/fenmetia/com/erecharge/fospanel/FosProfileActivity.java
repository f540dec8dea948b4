/*
 * Reuses the distributor profile screen as it is, except that home() names FosPanelMainActivity as
 * the screen to return to.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.distributorpanel.DistributorProfileActivity;

/**
 * The FOS agent's profile, shown and updated as DistributorProfileActivity does (Common/GetProfile,
 * Common/UpdateProfile); the success popup leads to its home.
 */
public class FosProfileActivity extends DistributorProfileActivity {

    @Override
    protected Class<?> home() {
        return FosPanelMainActivity.class;
    }
}
