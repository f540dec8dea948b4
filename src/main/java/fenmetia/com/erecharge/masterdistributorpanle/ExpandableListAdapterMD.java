/*
 * Passes the group titles and the child map straight to the parent adapter and changes none of its
 * behaviour. The constants only name child indexes 0 to 2 for lookups by position.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import fenmetia.com.erecharge.distributorpanel.ExpandableListAdapter;

/**
 * The master distributor's drawer: the distributor's menu adapter, with the child positions of
 * its Retailers group.
 */
public class ExpandableListAdapterMD extends ExpandableListAdapter {

    /**
     * These follow the child order in ExpandableListDataPumpMD: 0 is Add Retailer, 1 is Retailer
     * List and 2 is Recharge Retailer.
     */
    public static final int SUBITEM1_D_1 = 0;
    public static final int SUBITEM1_D_2 = 1;
    public static final int SUBITEM1_D_3 = 2;

    public ExpandableListAdapterMD(Context context, List<String> groups, HashMap<String, List<String>> children) {
        super(context, groups, children);
    }
}
