/*
 * Builds the navigation menu as an ordered map from each group title to the titles of its child
 * items.
 */
package fenmetia.com.erecharge.fospanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPumpFos {

    /**
     * Returns a LinkedHashMap under the HashMap type, so a caller that iterates it sees the ten
     * groups in put order: Home, Profile, History, Account Report, Retailers, Reset Password,
     * Reset Pin, Update, About Us, Logout. Each call builds a new map and new lists.
     */
    public static HashMap<String, List<String>> getData() {
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();
        // Groups given an empty list have no children.
        List<String> home = new ArrayList<String>();
        List<String> profile = new ArrayList<String>();
        List<String> history = new ArrayList<String>();
        List<String> accountReport = new ArrayList<String>();
        List<String> resetPassword = new ArrayList<String>();
        List<String> resetPin = new ArrayList<String>();
        List<String> update = new ArrayList<String>();
        List<String> aboutUS = new ArrayList<String>();
        List<String> logout = new ArrayList<String>();

        List<String> fosRetailer= new ArrayList<String>();
        fosRetailer.add("Add Retailer");
        fosRetailer.add("Retailer List");
        fosRetailer.add("Recharge Retailer");

        List<String> fosDist= new ArrayList<String>();
        fosDist.add("Add Distributor");
        fosDist.add("Distributor List");
        fosDist.add("Recharge Distributor");

        expandableListDetail.put("Home", home);
        expandableListDetail.put("Profile", profile);
        expandableListDetail.put("History", history);
        expandableListDetail.put("Account Report", accountReport);
        // Retailers is the only group put in with children: the three retailer actions, in the
        // order they were added.
        expandableListDetail.put("Retailers", fosRetailer);

        expandableListDetail.put("Reset Password", resetPassword);
        expandableListDetail.put("Reset Pin", resetPin);

        expandableListDetail.put("Update", update);
        expandableListDetail.put("About Us", aboutUS);

        expandableListDetail.put("Logout", logout);

        return expandableListDetail;
    }
}
