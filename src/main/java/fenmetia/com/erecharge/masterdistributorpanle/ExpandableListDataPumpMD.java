/*
 * Builds the drawer's group titles and their child lists. Groups without children get empty lists,
 * and two groups hold three fixed children each.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The master distributor's drawer, in the order of MDistributorHome's ITEMn click handlers.
 */
public class ExpandableListDataPumpMD {
    public static HashMap<String, List<String>> getData() {
        // A LinkedHashMap keeps insertion order, so iterating the returned map gives the groups in
        // the order they are put here, even though the declared return type is HashMap. Reordering
        // these lines reorders the drawer and shifts any click handling that goes by position.
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();
        expandableListDetail.put("Home", new ArrayList<String>());
        expandableListDetail.put("Profile", new ArrayList<String>());
        expandableListDetail.put("History", new ArrayList<String>());
        expandableListDetail.put("Account Report", new ArrayList<String>());
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove children of
        // these two groups, unlike the groups backed by empty ArrayLists.
        expandableListDetail.put("Distributors", Arrays.asList("Add Distributor", "Distributor List", "Recharge Distributor"));
        expandableListDetail.put("Retailers", Arrays.asList("Add Retailer", "Retailer List", "Recharge Retailer"));
        expandableListDetail.put("Reset Password", new ArrayList<String>());
        expandableListDetail.put("Reset Pin", new ArrayList<String>());
        expandableListDetail.put("Update", new ArrayList<String>());
        expandableListDetail.put("About Us", new ArrayList<String>());
        expandableListDetail.put("Logout", new ArrayList<String>());
        return expandableListDetail;
    }
}
