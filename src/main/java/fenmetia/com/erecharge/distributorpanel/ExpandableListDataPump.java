/*
 * Builds the navigation menu data as group titles mapped to their child item lists. A
 * LinkedHashMap is used, so iterating the result yields groups in the order they are put below.
 * Only "Retailers" and "FOS" have children; every other group maps to an empty list.
 */
package fenmetia.com.erecharge.distributorpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {
    /**
     * The declared return type is HashMap, but the instance is a LinkedHashMap, so insertion order
     * holds unless a caller copies it into a plain HashMap.
     */
    public static HashMap<String, List<String>> getData() {
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        List<String> home = new ArrayList<>();
        List<String> profile = new ArrayList<>();
        List<String> history = new ArrayList<>();
        List<String> accountReport = new ArrayList<>();
        List<String> resetPassword = new ArrayList<>();
        List<String> pinList = new ArrayList<>();
        List<String> update = new ArrayList<>();
        List<String> aboutus = new ArrayList<>();
        List<String> logout = new ArrayList<>();

        List<String> retailers = new ArrayList<>();
        retailers.add("Add Retailer");
        retailers.add("Retailer List");
        retailers.add("Direct Retailer List");
        retailers.add("Recharge Retailer");


        List<String> fos = new ArrayList<>();
        fos.add("Add FOS");
        fos.add("FOS List");
        fos.add("Recharge FOS");


        // The order of these puts is the iteration order of the returned map; a repeated key would
        // replace the earlier list without moving its position.
        expandableListDetail.put("Home", home);
        expandableListDetail.put("Profile", profile);
        expandableListDetail.put("History", history);
        expandableListDetail.put("Account Report", accountReport);
        expandableListDetail.put("Retailers", retailers);
        expandableListDetail.put("FOS", fos);
        expandableListDetail.put("Reset Password", resetPassword);
        expandableListDetail.put("Reset Pin", pinList);
        expandableListDetail.put("Update", update);
        expandableListDetail.put("About Us", aboutus);
        expandableListDetail.put("Logout", logout);

        return expandableListDetail;
    }
}
