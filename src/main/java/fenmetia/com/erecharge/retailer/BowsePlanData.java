/*
 * Shows the recharge plans for one tab of a plan-browsing screen. onCreateView binds the views and
 * copies operator, number and tab details from the fragment arguments. getUserData then decodes
 * the plan list stored as JSON under "browse_plan" in the app preferences and keeps only plans
 * whose recharge type matches the tab name, ignoring case. The kept plans feed a one-column
 * RecyclerView adapter, which reports taps back to onClick. onClick looks the tapped index up in
 * that same list and starts RetailerRechargeActivity with the plan amount and the copied argument
 * values.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.RecyclerViewAdapterForBrosePlan;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.model.RechargePlanNewData;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BowsePlanData extends Fragment implements RecyclerViewAdapterForBrosePlan.AdapterListener {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Bundle bundle;
    /**
     * Tab index as a string from the "position" argument; getUserData fills the list only when it
     * is one of "0" through "8", so any other value leaves arr_filteredlist unassigned and the
     * RecyclerView without an adapter.
     */
    private String position;
    private RecyclerViewAdapterForBrosePlan adapter;
    /**
     * Starts as an empty list, so when no "browse_plan" preference exists the filter loop runs
     * over zero plans and nothing is shown.
     */
    private List<RechargePlanNewData> planList = new ArrayList<>();
    private String tabName;
    /**
     * Copied from the arguments because onClick, called from the adapter, must forward them to the
     * recharge screen and has no other way to reach them.
     */
    private String mobileNumber,opearorName,rechargeIDPrepaid,operatorId,opeartorImage;

    private ArrayList<String> rechargeTypelist;
    /**
     * The exact list handed to the adapter; onClick indexes into it, so it must stay in the same
     * order as the rows shown, and getUserData replaces it with a new list instead of clearing it.
     */
    private List<RechargePlanNewData> arr_filteredlist;
    @BindView(R.id.text)
    MyTextView text;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.browse_layout_data, container, false);
        // Must run before getUserData, which uses recyclerView; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);



        // Keys must match the ones used by whoever creates this fragment; a missing key leaves the
        // matching field null.
        Bundle b = getArguments();
        if (b != null) {

            position = b.getString("position");
            mobileNumber = b.getString("MobileNo");
            operatorId = b.getString("operatorId");
            opearorName = b.getString("operatorName");
            opeartorImage =  b.getString("operatorImage");
            rechargeIDPrepaid = b.getString("rechargeId");
            tabName = b.getString("tabName");
        }

        // Runs on every view creation, so a view rebuilt from the back stack reloads and refilters
        // the plans from preferences.
        getUserData();


        return view;
    }


    /**
     * Works in two steps: decode the stored plans into planList, then filter by tabName and attach
     * an adapter only when at least one plan matched, so a tab with no matching plans keeps an
     * empty RecyclerView.
     */
    private void getUserData() {
        // Load the stored plan list from preferences
        if(!AppController.getPreferences("browse_plan", "").equalsIgnoreCase("")){
            SharedPreferences pref;
            pref = AppController.getInstance().getPreference();
                    String opertarString = pref.getString("browse_plan", "");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // RechargePlanNewData objects rather than generic maps.
            TypeToken<List<RechargePlanNewData>> token = new TypeToken<List<RechargePlanNewData>>() {};
            // Replaces planList wholesale; a stored JSON array of three plans yields a three-item
            // list.
            planList = gson.fromJson(opertarString, token.getType());
        }

        // Every branch from "0" to "8" runs the same filter-and-attach steps, so the position
        // value only decides whether anything is shown, not which plans. Example: with tabName
        // "Topup", plans typed "TOPUP" or "topup" are kept and "Data" is dropped.
        if(position.equalsIgnoreCase("0")){
            arr_filteredlist = new ArrayList<>();

            for (RechargePlanNewData dt : planList) {

                //Keep plans whose recharge type matches this tab
                if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                    arr_filteredlist.add(dt);
                }
            }

            if (!arr_filteredlist.isEmpty()) {
                // A span count of 1 lays the plans out as a single vertical column.
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                // Passing this fragment as the AdapterListener routes row taps to onClick.
                adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }else if(position.equalsIgnoreCase("1")){

                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {

                    //Keep plans whose recharge type matches this tab
                    if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                        arr_filteredlist.add(dt);
                        }
                    }
                    // Only a non-empty result gets an adapter; with zero matches the previous
                    // adapter state of recyclerView is left untouched.
                    if (!arr_filteredlist.isEmpty()) {
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        }
           }else if(position.equalsIgnoreCase("2")){

                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {
                    dt.getRecharge_type();

                    //Keep plans whose recharge type matches this tab
                    if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                        arr_filteredlist.add(dt);
                        }
                    }
                    if (!arr_filteredlist.isEmpty()) {

                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                       }
                }else if(position.equalsIgnoreCase("3")){

                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {

                    //Keep plans whose recharge type matches this tab
                    if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                        arr_filteredlist.add(dt);
                        }
                    }
                    if (!arr_filteredlist.isEmpty()) {

                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                       }
                }else if(position.equalsIgnoreCase("4")){

                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {

                    //Keep plans whose recharge type matches this tab
                    if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                        arr_filteredlist.add(dt);
                        }
                    }
                if (!arr_filteredlist.isEmpty()) {
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
            }else if(position.equalsIgnoreCase("5")){

                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {

                    //Keep plans whose recharge type matches this tab
                    if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                        arr_filteredlist.add(dt);
                        }
                    }
                if (!arr_filteredlist.isEmpty()) {
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
        }else if(position.equalsIgnoreCase("6")){

                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {

                    //Keep plans whose recharge type matches this tab
                    if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                        arr_filteredlist.add(dt);
                        }
                    }
                if (!arr_filteredlist.isEmpty()) {
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                       }
            }else if(position.equalsIgnoreCase("7")){


                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {

                    //Keep plans whose recharge type matches this tab
                    if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                        arr_filteredlist.add(dt);
                        }
                    }
                if (!arr_filteredlist.isEmpty()) {
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist,BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
            }else if(position.equalsIgnoreCase("8")) {


                    // The last accepted index: "9" or any non-numeric position matches none of the
                    // branches.
                    arr_filteredlist = new ArrayList<>();

                    for (RechargePlanNewData dt : planList) {

                        //Keep plans whose recharge type matches this tab
                        if (dt.getRecharge_type().equalsIgnoreCase(tabName)) {
                            arr_filteredlist.add(dt);
                        }
                    }
                    if (!arr_filteredlist.isEmpty()) {

                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());

                        adapter = new RecyclerViewAdapterForBrosePlan(getActivity(), arr_filteredlist, BowsePlanData.this);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                }
            }
    }

    // Opens the recharge screen with the selected plan
    @Override
    public void onClick(int id) {
        // id is used directly as an index into arr_filteredlist, so it must lie between 0 and size
        // minus 1 of the list the adapter was built with.
        arr_filteredlist.get(id).getRecharge_amount();
        // These extra keys, including "optId" for the operator id, must match those read by
        // RetailerRechargeActivity; they differ from the argument keys read in onCreateView.
        startActivity(new Intent(getActivity(), RetailerRechargeActivity.class)
                .putExtra("amount", arr_filteredlist.get(id).getRecharge_amount())
                .putExtra("MobileNo", mobileNumber)
                .putExtra("optId", operatorId)
                .putExtra("name", opearorName)
                .putExtra("rechargeId", rechargeIDPrepaid)
                .putExtra("operatorImage", opeartorImage));
        // Finishing the host activity removes it from the back stack, so pressing back on the
        // recharge screen does not return to this plan list.
        getActivity().finish();
    }

    // Destroy the view
    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Clears the recyclerView and text references; the fragment can outlive its view, and a
        // second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();

    }
}
