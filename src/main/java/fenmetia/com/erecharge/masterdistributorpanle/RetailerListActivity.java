/*
 * Shows a paged list of retailers for the logged-in user and lets the user search it by mobile
 * number or by name. Every request follows the same path: a builder method puts the user id, page,
 * page size, role, token and any search term into JSON, then encrypts it with a fresh IV into the
 * shared iv and encryptedData fields. A send method then checks connectivity and hands both fields
 * to CommonAsyncTask under the tag "distributorList". getResponse decrypts replies with that tag,
 * parses them and appends the rows to the adapter. Scrolling to the end requests the next page
 * until an empty page turns loadMoreData off.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.Mdhistory_Adapter;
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

public class RetailerListActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    EasyRecyclerView recyclerView;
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
    private Context context;
    /**
     * Holds every row on screen. getResponse appends each page to it, and it is cleared only when
     * a search is confirmed.
     */
    private Mdhistory_Adapter adapter;
    /**
     * startPage comes from the launching intent and is sent only by searches. search holds the
     * last submitted search text. It is null until the first search and is resent with each later
     * page, so load-more stays within the search results.
     */
    private String startPage, search;
    /**
     * Page size, sent as the string "10".
     */
    private String endPage = "10";
    private String RetailerList = "RetailerList";
    /**
     * Set by getResponse. It becomes false after an empty page, so the load-more listener pauses
     * instead of asking again, and true again after any non-empty page.
     */
    private boolean loadMoreData = true;
    /**
     * A builder method writes iv and encryptedData, and the send method called right after it
     * reads them, so a builder must always run before its send.
     */
    private String iv, encryptedData;
    private String decryptedData;
    /**
     * Page number for the first load and for load-more. It starts at 1, again at each search, and
     * only the load-more listener increases it.
     */
    private int count = 1;
    /**
     * Rows parsed from the latest reply only. Each response replaces this list, so it is not a
     * running total.
     */
    private List<DataForDistributorList> retailers = new ArrayList<>();
    /**
     * uid, token and roleId are read from the stored login JSON. They stay 0, null and 0 if none
     * is stored.
     */
    private int uid;
    private String token;
    private int roleId;

    /**
     * Builds the first-page request, with no search term, from count and the stored credentials,
     * then sends it. JSON and encryption exceptions are only printed, so the send still runs.
     */
    private void getDistributorData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("RoleId", roleId);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }

    /**
     * Like getDistributorData but for a later page: the load-more listener has already raised
     * count, and the last search term, if any, is added.
     */
    private void getDistributorDataLoadMore() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            if (search != null) {
                // The same digits-only test as the search picks the key. For example, "98765" is
                // sent as Mobile and "98a" as Name.
                jsonObject.put(search.matches("^[0-9]*$") ? "Mobile" : "Name", search);
            }
            jsonObject.put("RoleId", roleId);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorDataLoadMore();
    }

    /**
     * Sends the current iv and encryptedData for a search. Without a connection it only shows a
     * toast, and the list stays empty because submitSearch has already cleared it.
     */
    private void getDistributorList() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask task = new CommonAsyncTask(context);
            task.getMDRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask task = new CommonAsyncTask(context);
            task.getMDRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the task's load-more call with the same tag, so the reply reaches the same getResponse
     * branch and is appended.
     */
    private void getOperatorDataLoadMore() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask task = new CommonAsyncTask(context);
            task.getMDRetailerListLOadMore(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a new search. The text becomes the saved search term, count returns to 1 and old rows
     * are cleared. A request carrying startPage from the intent is then encrypted and sent.
     */
    private void getSearchDistrubutor() {

        String mobile = inputMobile.getText().toString();
        search = mobile;
        count = 1;

        // Digits only: search by mobile number, otherwise by name
        if (mobile.matches("^[0-9]*$")) {
            retailers.clear();
            iv = CryptLib.generateRandomIV(16);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", uid);
                jsonObject.put("startPage", startPage);
                jsonObject.put("endPage", endPage);
                jsonObject.put("Mobile", mobile);
                jsonObject.put("RoleId", roleId);
                jsonObject.put("Token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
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
                jsonObject.put("Name", mobile);
                jsonObject.put("RoleId", roleId);
                jsonObject.put("Token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            getDistributorList();
        }
    }

    /**
     * Makes the toolbar the action bar, with an up arrow and a white title.
     */
    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        // Turns the up arrow on again each time the fragment back stack changes.
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                });
        return toolbar;
    }

    private void getUserData() {
        String userJson = AppController.getPreferences("user_json", "");
        // An empty stored value skips parsing, which leaves the credentials at their defaults.
        if (!userJson.equalsIgnoreCase("")) {
            String jsonString = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(jsonString, LoginDataAfterDecryption.class);
            this.uid = dataAfterDecryption.getUserId();
            this.token = dataAfterDecryption.getToken();
            this.roleId = dataAfterDecryption.getRoleId();
        }
        operatorName.setText("Retailer List");

    }

    private void initall() {
        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        adapter = new Mdhistory_Adapter(context, "RetailerList");
        recyclerView.setAdapter(adapter);
        // Load-more runs when the list reaches its loading footer. With more data and a
        // connection, it raises count before building the request; otherwise pauseMore stops the
        // footer from loading.
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreData) {
                    if (ConnectionDetector.isConnectingToInternet(context)) {
                        count++;
                        getDistributorDataLoadMore();
                    } else {
                        adapter.pauseMore();
                    }
                } else {
                    adapter.pauseMore();
                }
            }
        });

        // Row clicks do nothing.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }


    @Override
    public void getResponse(Object response, String apiName) {
        if (apiName.equalsIgnoreCase("distributorList")) {
            DataForOperator data = (DataForOperator) response;
            // Only status "1" is processed. Any other status leaves the list and loadMoreData
            // unchanged.
            if (data.getStatus().equalsIgnoreCase("1")) {
                String decryptData = data.getData();
                // Decryption uses the IV carried in the reply, not the one that was sent.
                String iv = data.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(decryptData, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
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

                if (retailers.isEmpty()) {
                    loadMoreData = false;
                    // An empty page shows the no-data text only when the adapter is also empty,
                    // such as a first page or a search with no hits. An empty later page keeps the
                    // existing rows visible.
                    noData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    loadMoreData = true;
                    noData.setVisibility(View.GONE);
                }
                // Appends after the earlier pages. Only submitSearch's adapter.clear removes old
                // rows.
                adapter.addAll(retailers);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Order matters here: binding must come before getUserData, which sets operatorName, and
     * before initall, which uses recyclerView. context must be set before the adapter and the
     * connectivity checks use it, and initall must run before the first request so replies have an
     * adapter to fill.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_list);
        ButterKnife.bind(this);
        context = RetailerListActivity.this;
        Intent newIntent = getIntent();
        if (newIntent != null) {
            startPage = newIntent.getStringExtra("startpage");
            RetailerList = newIntent.getStringExtra("RetailerList");
            getUserData();
        }
        initall();
        getDistributorData();

    }

    /**
     * The home arrow goes back. Every item is reported as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return true;
    }


    /**
     * Confirm clears the adapter before searching, so the results replace the current list. The
     * back image leaves the screen.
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
}
