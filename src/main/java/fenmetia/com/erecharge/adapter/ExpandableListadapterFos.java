package fenmetia.com.erecharge.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenmetia.com.erecharge.distributorpanel.ExpandableListAdapter;

/**
 * The FOS agent's drawer: the distributor's menu adapter (ITEM1..ITEM10 are its group positions).
 */
public class ExpandableListadapterFos extends ExpandableListAdapter {

    public ExpandableListadapterFos(Context context, ArrayList<String> groups, HashMap<String, List<String>> children) {
        super(context, groups, children);
    }
}
