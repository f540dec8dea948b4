package fenmetia.com.erecharge.distributorpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static HashMap<String, List<String>> getData() {
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        List<String> home = new ArrayList<>();
        List<String> profile = new ArrayList<>();
        List<String> History = new ArrayList<>();
        List<String> accountReport = new ArrayList<>();
        List<String> resetPassword = new ArrayList<>();
        List<String> pinList = new ArrayList<>();
        List<String> update = new ArrayList<>();
        List<String> aboutus = new ArrayList<>();
        List<String> logout = new ArrayList<>();
        List<String> operator = new ArrayList<String>();

        List<String> fos = new ArrayList<>();
        fos.add("Add Retailer");
        fos.add("Retailer List");
        fos.add("Direct Retailer List");
        fos.add("Recharge Retailer");


        List<String> retailers = new ArrayList<>();
        retailers.add("Add FOS");
        retailers.add("FOS List");
        retailers.add("Recharge FOS");


        expandableListDetail.put("Home", home);
        expandableListDetail.put("Profile", profile);
        expandableListDetail.put("History", History);
        expandableListDetail.put("Account Report", accountReport);
        expandableListDetail.put("Retailers", fos);
        expandableListDetail.put("FOS", retailers);
        expandableListDetail.put("Reset Password", resetPassword);
        expandableListDetail.put("Reset Pin", pinList);
        expandableListDetail.put("Update", update);
        expandableListDetail.put("About Us", aboutus);
        expandableListDetail.put("Logout", logout);

        return expandableListDetail;
    }
}
