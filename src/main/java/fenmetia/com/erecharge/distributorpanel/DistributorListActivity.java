/*
 * Shows a paged list of retailers for the signed-in distributor, loaded from an encrypted server
 * endpoint. onCreate binds the views, reads startPage from the launching intent, loads the user's
 * id, role and token from stored preferences, builds the list with a load-more footer, then sends
 * the first page request. Every request builds a JSON body, encrypts it with a fresh random IV
 * into the shared encryptedData and iv fields, and hands both to CommonAsyncTask. Results come
 * back through getResponse under the tag "distributorList" and are decrypted, parsed and appended
 * to the adapter. The confirm button clears the list and restarts paging with a Mobile or Name
 * filter, which later page loads keep sending.
 */
package fenmetia.com.erecharge.distributorpanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.DistriButorListAdapter;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForDistributorList;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributorListActivity extends AppCompatActivity implements ApiResponse{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    EasyRecyclerView recyclerView;
    @BindView(R.id.layout_dashboard)
    LinearLayout layoutDashboard;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;

    Context context;
    /**
     * count is the page number for load-more requests. It starts at 1 and is reset to 1 by each
     * search, and each load-more adds 1 before sending, so the first extra page requested is 2.
     */
    private int roleId, uid, count = 1;
    /**
     * endPage is sent as "10" in every request. startPage comes from the intent and is sent on the
     * first load and on searches, while load-more sends count in its place. search stays null
     * until the first search and then holds the last typed text.
     */
    private String endPage = "10", startPage, token, search;

    /**
     * The request builders write encryptedData and iv, and the senders read them, so each builder
     * must run just before its sender.
     */
    String encryptedData;
    private String decryptedData;
    String iv;
    private String RetailerList="DistRetailerListRWNavigation";
    private DistriButorListAdapter adapter;
    /**
     * Holds only the rows of the latest response; the adapter keeps the rows gathered so far.
     */
    private List<DataForDistributorList> retailers = new ArrayList<>();
    /**
     * getResponse sets this false when a page comes back empty, so the next load-more callback
     * pauses the footer instead of sending a request.
     */
    private boolean loadMoreData = true;


    /**
     * Builds the unfiltered first-page request from uid, startPage, endPage, roleId and token,
     * encrypts it under a new 16-character IV and sends it. It must run after getUserData, because
     * the user fields hold their defaults until then.
     */
    private void getDistributorData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", startPage);
            jsonObject.put("endPage", endPage);
            jsonObject.put("RoleId", roleId);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // getResponse derives the key the same way to decrypt replies, so both places must
            // change together.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("erechargeworld", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getOperatorData();  // method for reading data from server
    }

    /**
     * Builds the next-page request, sending the current count as startPage and repeating the last
     * search filter if one was made. Example: after searching "98765" the text matches ^[0-9]*$,
     * so the page carries Mobile=98765; after searching "ram" it carries Name=ram.
     */
    private void getDistributorDataLoadMOre() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            if (search != null) {
                // The digits-only pattern also matches empty text, so an empty search is repeated
                // as Mobile "".
                jsonObject.put(search.matches("^[0-9]*$") ? "Mobile" : "Name", search);
            }
            jsonObject.put("RoleId", roleId);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("erechargeworld", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getOperatorDataLoadMore();  // method for reading data from server
    }


    /**
     * Sends the current encrypted request. The tag "distributorList" is what getResponse checks to
     * route the reply. When offline it only shows a toast and nothing is sent.
     */
    void getDistributorList() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDistributorRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the first-page request with the same call and tag as getDistributorList.
     */
    void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDistributorRetailerList(iv,encryptedData,"distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Uses the load-more call of CommonAsyncTask but the same tag, so getResponse appends its
     * reply in the same way.
     */
    void getOperatorDataLoadMore() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDistributorRetailerListLOadMOre(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * For confirm, the adapter is cleared first so that search results replace the shown rows
     * instead of being appended to them. float_back behaves like the system back action.
     */
    @OnClick({R.id.confirm, R.id.float_back})
    public void submitSearch(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                adapter.clear();
                getSearchDistrubutor();
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Starts a new search from the text field. It stores the text in search for later page loads,
     * resets count to 1 and empties retailers. Text made only of digits, including empty text, is
     * sent as Mobile, and anything else as Name; for example "ram1" contains letters, so it goes
     * as Name. The first page uses the startPage from the intent, as the initial load does.
     */
    private void getSearchDistrubutor() {
        String mobileNumber = inputMobile.getText().toString();
        search = mobileNumber;
        count = 1;
        if (mobileNumber.matches("^[0-9]*$")) {
            retailers.clear();
            iv = CryptLib.generateRandomIV(16);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", uid);
                jsonObject.put("startPage", startPage);
                jsonObject.put("endPage", endPage);
                jsonObject.put("Mobile", mobileNumber);
                jsonObject.put("RoleId", roleId);
                jsonObject.put("Token", token);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("erechargeworld", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            getDistributorList();
        } else {
            retailers.clear();
            iv = CryptLib.generateRandomIV(16);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", uid);
                jsonObject.put("startPage", startPage);
                jsonObject.put("endPage", endPage);
                jsonObject.put("Name", mobileNumber);
                jsonObject.put("RoleId", roleId);
                jsonObject.put("Token", token);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("erechargeworld", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            getDistributorList();
        }
    }

    /**
     * Installs the toolbar as the action bar with a white title and an up arrow, and turns the up
     * arrow back on after every fragment back-stack change.
     */
    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                });


        return toolbar;

    }

    /**
     * Parses the stored user JSON only when the "user_json" preference is non-empty. Otherwise uid
     * and roleId stay 0 and token stays null. It then sets the header text and builds the list.
     */
    private void getUserData() {
        if(!AppController.getPreferences("user_json","").equalsIgnoreCase("")){
            String userJson=AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption userData=AppController.getInstance().getGson().fromJson(userJson,LoginDataAfterDecryption.class);
            uid=userData.getUserId();
            token=userData.getToken();
            roleId=userData.getRoleId();
        }

        operatorName.setText("Retailer List");
        initall();
    }

    /**
     * The loading footer calls onLoadMore when the user scrolls to the end. It requests the next
     * page only if the last reply had rows and the device is online; otherwise it pauses the
     * footer.
     */
    private void initall() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DistriButorListAdapter(context,"DistRetailerListRWNavigation");
        recyclerView.setAdapter(adapter);
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    count = count + 1;
                    getDistributorDataLoadMOre();
                } else {
                    adapter.pauseMore();
                }
            }
        });
    }

    @Override
    public void getResponse(Object data, String calledBy) {
        // Only replies tagged "distributorList" are handled. A status other than "1" is ignored
        // and leaves the list as it was.
        if (calledBy.equalsIgnoreCase("distributorList")) {

            DataForOperator dataForDistributor = (DataForOperator) data;
            if (dataForDistributor.getStatus().equalsIgnoreCase("1")) {
                String dataToDecrypt = dataForDistributor.getData();
                String ivToDecrypt = dataForDistributor.getIv();
                try {
                    // Decrypts with the IV sent back in the reply, not the IV of the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataToDecrypt, CryptLib.SHA256("erechargeworld", 16), ivToDecrypt);

                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                Type type = new TypeToken<List<DataForDistributorList>>() {
                }.getType();
                retailers = gson.fromJson(mJson, type);
                // An empty page stops paging. The empty-state text shows only when the adapter
                // also has no rows. Example: page 1 returns 10 rows and page 2 returns none, so
                // loadMoreData becomes false and noData stays hidden because the adapter count is
                // 10.
                if (retailers.isEmpty()) {
                    loadMoreData = false;
                    noData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    loadMoreData = true;
                    noData.setVisibility(View.GONE);
                }
                adapter.addAll(retailers);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Views must be bound before getUserData, which uses operatorName and recyclerView. The
     * adapter must exist before any reply reaches getResponse, so getUserData runs before
     * getDistributorData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_list2);
        ButterKnife.bind(this);
        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            startPage = intent.getStringExtra("startpage");
            RetailerList=intent.getStringExtra("DistRetailerListRWNavigation");

        }


        getUserData();
        getDistributorData();


    }


    /**
     * The up arrow goes back. The method returns true for every item, so no item is passed on to
     * other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        return true;
    }


}
