/*
 * Lists the distributor's FOS entries in a paged RecyclerView with search. On creation it reads
 * the user id, token and role id from the stored login JSON and sets up an adapter with a
 * load-more footer. It then requests the first page. Every reply, whether a first page, a search
 * or a further page, arrives in getResponse tagged "distributorList" and is appended to the
 * adapter. count is the current page number, search the last query, and iv and encryptedData are
 * written by each request builder and read by the send method it calls.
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
import android.support.v7.widget.RecyclerView;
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
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FosListActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.input_mobile)
    EditText inputMobile;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.noData)
    TextView noData;
    private Context context;
    private String decryptedData;
    private int uid;
    /**
     * startPage comes from the "startpage" extra and is sent only by search requests; search stays
     * null until the first search and then keeps later pages filtered.
     */
    private String iv, encryptedData, token, startPage, search;
    /**
     * Holds only the most recent page from the server; it is replaced on every reply, while the
     * adapter accumulates all pages.
     */
    private List<DataForDistributorList> fosList;
    /**
     * Sent unchanged as "endPage" in every request.
     */
    private String endPage = "10";
    private DistriButorListAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Becomes false after an empty page, which makes the load-more callback pause instead of
     * requesting again; a non-empty reply sets it back to true.
     */
    private boolean loadMoreData = true;
    /**
     * count starts at 1, is reset to 1 by a search and increases by one for each load-more
     * request; roleId is filled from the login JSON.
     */
    private int count = 1, roleId;
    private String RetailerList = "DistFosListRWNavigation";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fos_list);
        ButterKnife.bind(this);
        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            startPage = intent.getStringExtra("startpage");
            RetailerList = intent.getStringExtra("DistFosListRWNavigation");
        }

        // getUserData must run first: it fills uid, token and roleId for the request and, through
        // initall, creates the adapter that getResponse and submitSearch use.
        getUserData();

        getFosData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    @OnClick({R.id.confirm, R.id.float_back})
    public void submitSearch(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                adapter.clear();
                getSearchDistrubutor();
                break;
            case R.id.float_back:
                onBackPressed();
        }
    }

    /**
     * First-page request: count is still 1 here, and no search key is added.
     */
    private void getFosData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jo = new JSONObject();

        try {
            jo.put("userId", uid);
            jo.put("startPage", count);
            jo.put("endPage", endPage);
            jo.put("RoleId", roleId);
            jo.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jo), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getOperatorData();

    }

    private void getOperatorData() {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getFosList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests page count, adding the active search with the same rule as a fresh search: digits
     * only goes as "Mobile", anything else as "Name". For example "98765" becomes Mobile and "ram"
     * becomes Name. An empty query also matches the digit pattern and goes as Mobile "".
     */
    private void getFosDataLoadMore() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jo = new JSONObject();

        try {
            jo.put("userId", uid);
            jo.put("startPage", count);
            jo.put("endPage", endPage);
            if (search != null) {
                jo.put(search.matches("^[0-9]*$") ? "Mobile" : "Name", search);
            }
            jo.put("RoleId", roleId);
            jo.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jo), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getOperatorDataLoadMore();

    }

    private void getOperatorDataLoadMore() {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            // A separate sender, but the same "distributorList" tag, so further pages go through
            // the same getResponse branch and are appended.
            new CommonAsyncTask(context).getFosListLoadMOre(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the search request just built, with the same tag and sender as the first page.
     */
    private void getDistributorList() {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getFosList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    // A purely numeric query searches by mobile number, anything else by name
    private void getSearchDistrubutor() {

        // The query is remembered so later pages carry it. count goes back to 1 so the next
        // load-more asks for page 2 of the results; this first search request itself sends the
        // startPage extra.
        String serchData = inputMobile.getText().toString();
        search = serchData;
        count = 1;
        // The pattern accepts an empty string, so an empty query takes this Mobile branch.
        if (serchData.matches("^[0-9]*$")) {
            if (fosList != null) {
                fosList.clear();
            }
            iv = CryptLib.generateRandomIV(16);
            JSONObject jo = new JSONObject();

            try {
                jo.put("userId", uid);
                jo.put("startPage", startPage);
                jo.put("endPage", endPage);
                jo.put("Mobile", serchData);
                jo.put("RoleId", roleId);
                jo.put("Token", token);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jo), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            getDistributorList();

        } else {

            if (fosList != null) {
                fosList.clear();
            }
            iv = CryptLib.generateRandomIV(16);
            JSONObject jo = new JSONObject();

            try {
                jo.put("userId", uid);
                jo.put("startPage", startPage);
                jo.put("endPage", endPage);
                jo.put("Name", serchData);
                jo.put("RoleId", roleId);
                jo.put("Token", token);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jo), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            getDistributorList();

        }

    }

    /**
     * Creates the layout manager and adapter and registers the load-more footer. For example,
     * after page 1 the footer makes count 2 and requests page 2. With loadMoreData false or no
     * connection, pauseMore stops the footer without a request, and count is not raised.
     */
    private void initall() {

        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new DistriButorListAdapter(context, "DistFosListRWNavigation");
        recyclerView.setAdapter(adapter);
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    count++;
                    getFosDataLoadMore();
                } else {
                    adapter.pauseMore();
                }
            }
        });
    }

    /**
     * Installs the toolbar as the action bar with an up button and white title, re-enabling the up
     * button on every fragment back stack change.
     */
    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        });
        return toolbar;
    }

    private void getUserData() {
        // The login JSON is parsed only when "user_json" is non-empty; otherwise uid, roleId and
        // token keep their defaults of 0, 0 and null.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String jsonData = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginDataAfterDecryption = AppController.getInstance().getGson().fromJson(jsonData, LoginDataAfterDecryption.class);
            uid = loginDataAfterDecryption.getUserId();
            token = loginDataAfterDecryption.getToken();
            roleId = loginDataAfterDecryption.getRoleId();
        }

        operatorName.setText("Fos List");
        // initall runs here, so the adapter exists before the first request is sent in onCreate.
        initall();

    }


    @Override
    public void getResponse(Object object, String type) {
        if (type.equalsIgnoreCase("distributorList")) {
            DataForOperator dataForOperator = (DataForOperator) object;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String dataObject = dataForOperator.getData();
                String iv = dataForOperator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataObject, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                Type listType = new TypeToken<List<DataForDistributorList>>() {
                }.getType();
                fosList = gson.fromJson(mJson, listType);

                // An empty page stops paging. The "no data" view appears only if the adapter is
                // also empty, as after a search with no match, so an empty later page leaves
                // existing rows visible.
                if (fosList.isEmpty()) {
                    loadMoreData = false;
                    noData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    loadMoreData = true;
                    noData.setVisibility(View.GONE);

                }

                // addAll appends, so pages accumulate; only the confirm tap clears the adapter.
                adapter.addAll(fosList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
