/*
 * Shows a paged, searchable list of distributors for the signed-in user, and opens a recharge or
 * withdraw screen for a row. onCreate reads intent extras and loads the user id, role and token
 * from stored login JSON. It then builds the adapter with a load-more hook and requests the first
 * page. Each request builds a JSON object, encrypts it with a fresh IV and a key from
 * CryptLib.SHA256, and hands the IV and ciphertext to CommonAsyncTask. Replies tagged
 * "distributorList" come back through getResponse. There they are decrypted with the reply's own
 * IV, parsed into DataForDistributorList items and appended to the adapter. count, search and
 * loadMoreData carry paging state between requests.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.Mdhistory_Adapter;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.AdapterInterface;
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
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class MDistributorListActivity extends AppCompatActivity implements ApiResponse,AdapterInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    @BindView(R.id.recycler_view)
    EasyRecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;

   /**
    * These are filled from the stored login JSON. If nothing is stored they stay 0 and null but
    * are still sent.
    */
   private int uid, roleId;
    private String token;

    /**
     * Each request builder overwrites iv and encryptedData, and the send method reads them next,
     * so building must come right before sending.
     */
    private String iv, encryptedData, decryptedData;
    private List<DataForDistributorList> distributors = new ArrayList<>();
    private Mdhistory_Adapter adapter;
    /**
     * startPage comes from the "startpage" intent extra. search holds the last search text and
     * stays null until a search runs.
     */
    private String startPage, search;
    /**
     * Every request asks for the same end page, sent as the string "10".
     */
    private String endPage = "10";
    private String distributorList = "distributorList";
    /**
     * Set to false after an empty page. The load-more listener then pauses instead of asking for
     * more.
     */
    private boolean loadMoreData= true;
    /**
     * Page number for list paging. It starts at 1, again at each search, and is raised before each
     * load-more request; search sends startPage from the intent instead.
     */
    private int count=1;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_list);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            startPage = intent.getStringExtra("startpage");
            distributorList = intent.getStringExtra("distributorList");
        }
        operatorName.setText("Distributor List");
        // Must run before getDistributorData. It fills uid, token and roleId, and through initall
        // it creates the adapter that getResponse adds to.
        getUserData();
        getDistributorData();

    }

    /**
     * Builds the first-page request. It sends count (1 on a fresh screen) and no name or mobile
     * filter.
     */
    private void getDistributorData() {
        // A new 16-character IV for each request. The same IV is sent along with the ciphertext.
        iv = CryptLib.generateRandomIV(16);

        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", uid);
            obj.put("startPage",count);
            obj.put("endPage", endPage);
            obj.put("RoleId", roleId);
            obj.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If either exception is thrown, only a stack trace is printed, and encryptedData
            // keeps its earlier value when the request is sent.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // getOperatorData sends the request through CommonAsyncTask.getDistributorList with the
        // "distributorList" tag.
        getOperatorData();

    }
    /**
     * Same payload as getDistributorData, with count already advanced by the load-more listener
     * and the last search's filter, but sent through the load-more call.
     */
    private void getDistributorDataLoadMore() {
        iv = CryptLib.generateRandomIV(16);

        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", uid);
            obj.put("startPage",count);
            obj.put("endPage", endPage);
            if (search != null) {
                // The last search is sent again with each later page. For example, "98765" is sent
                // as Mobile and "abc" as Name. An empty string also matches the digits-only
                // pattern, so it goes as Mobile.
                obj.put(search.matches("^[0-9]*$") ? "Mobile" : "Name", search);
            }
            obj.put("RoleId", roleId);
            obj.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The load-more send method passes the same "distributorList" tag, so getResponse treats
        // these replies like any other page and appends them.
        getOperatorDataLoadMore();

    }




    private void getDistributorList() {

        // With no connection only a toast is shown. No request goes out and the list stays as it
        // is.
        if (ConnectionDetector.isConnectingToInternet(context)) {

            new CommonAsyncTask(context).getDistributorList(iv, encryptedData, "distributorList");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
    private void getOperatorData() {

        // Same connectivity check as above. When offline the first-page request is dropped with a
        // toast.
        if (ConnectionDetector.isConnectingToInternet(context)) {

            new CommonAsyncTask(context).getDistributorList(iv, encryptedData, "distributorList");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void getOperatorDataLoadMore() {

        if (ConnectionDetector.isConnectingToInternet(context)) {

            // Uses CommonAsyncTask.getDistributorListLoadMOre rather than getDistributorList, with
            // the same tag.
            new CommonAsyncTask(context).getDistributorListLoadMOre(iv, encryptedData, "distributorList");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.confirm, R.id.float_back})
    public void submitSearch(View v)
    {
        // confirm clears the adapter before searching, so search results replace the rows shown,
        // and an empty result leaves the adapter at zero rows. float_back works like the Back key.
        switch (v.getId()) {
            case R.id.confirm:
                adapter.clear();
                getSearchDistrubutor();

                break;

            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    // Digits-only input searches by mobile number, anything else by name
    private void getSearchDistrubutor() {
        // Saved so later load-more requests carry the same filter. Resetting count to 1 makes the
        // next load-more ask for page 2.
        search = inputMobile.getText().toString();
        count = 1;
        if (inputMobile.getText().toString().matches("^[0-9]*$")){
            // Clears only the local list. The adapter was already cleared by the caller.
            distributors.clear();
            iv = CryptLib.generateRandomIV(16);
            JSONObject obj = new JSONObject();
            try {
                obj.put("userId", uid);
                obj.put("startPage", startPage);
                obj.put("endPage", endPage);
                obj.put("Mobile", inputMobile.getText().toString());
                obj.put("RoleId", roleId);
                obj.put("Token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }



            // The built search request goes through the connectivity-checked sender, like the
            // first page.
            getDistributorList();

        }else{
            // Same request as the mobile branch, except the input is sent under "Name".
            distributors.clear(); iv = CryptLib.generateRandomIV(16);
            JSONObject obj = new JSONObject();
            try {
                obj.put("userId", uid);
                obj.put("startPage", startPage);
                obj.put("endPage", endPage);
                obj.put("Name", inputMobile.getText().toString());
                obj.put("RoleId", roleId);
                obj.put("Token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }



            getDistributorList();

        }
    }




    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                });
        return toolbar;

    }


    private void getUserData() {//Get user data from preference

        // Reads the stored login JSON only when it is not empty. initall runs in either case, so
        // the adapter always exists.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {

            String userJson = AppController.getInstance().getPreference().getString("user_json", "");

            // Parses the stored login JSON into LoginDataAfterDecryption to get the user id, token
            // and role id.
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);

            uid = dataAfterDecryption.getUserId();
            token = dataAfterDecryption.getToken() ;
            roleId = dataAfterDecryption.getRoleId();

        }
        initall();
    }


    /**
     * Sets up a vertical linear list and an adapter tagged "distributorList". A load-more footer
     * built from item_loading is shown when the list reaches its end.
     */
    private void initall() {
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new Mdhistory_Adapter(context,"distributorList");
        recyclerView.setAdapter(adapter);

        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more only if the last page had items and the device is online. Example:
                // after a full first page, reaching the end sets count to 2 and asks for page 2.
                // If page 2 is empty, loadMoreData turns false and the next call pauses the
                // footer.
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    count = count + 1;
                    getDistributorDataLoadMore();
                } else {
                    adapter.pauseMore();
                }
            }
        });


    }

    @Override
    public void getResponse(Object object, String type) {

        // Replies with any other tag, or with a status other than "1", are ignored and leave the
        // list unchanged.
        if (type.equalsIgnoreCase("distributorList")) {
            DataForOperator dataForOperator = (DataForOperator) object;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String data = dataForOperator.getData();
                // Decryption uses the IV that came with the reply, not the one generated for the
                // request.
                String iv = dataForOperator.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The decrypted text is expected to be a JSON array of distributor objects.
                JsonElement jsonElement = new JsonParser().parse(decryptedData);
                // distributors holds only the page just received, not everything in the adapter.
                distributors = new Gson().fromJson(jsonElement, new TypeToken<List<DataForDistributorList>>() {
                }.getType());

                if (distributors.isEmpty()) {
                    loadMoreData = false;
                    // "No data" appears only when the adapter is empty too. An empty page 3 after
                    // twenty rows keeps it hidden, while an empty first search result shows it.
                    noData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

                } else {
                    loadMoreData = true;
                    noData.setVisibility(View.GONE);
                }

                // Appends to whatever the adapter already holds. A new search starts empty only
                // because submitSearch cleared the adapter first.
                adapter.addAll(distributors);
                adapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts as Back. The method returns true for every item, so all
        // menu selections are treated as handled.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    @Override
    public void sendCallback(int position, String s) {

        // The adapter reports a position and an action name; the position indexes the adapter's rows.
        if(s.equalsIgnoreCase("recharge"))
        {
            // For "recharge", the row's mobile number is passed to MDRechargeActivity under
            // "mobile".
            String mobile = adapter.getItem(position).getMobile();

            startActivity(new Intent(context,MDRechargeActivity.class).putExtra("mobile",mobile));

        } else if (s.equalsIgnoreCase("widraw")) {

           // For "widraw", the row's numeric user id is turned into a string and passed to
           // MDWidrawActvity under "userId".
           String fromid= String.valueOf(adapter.getItem(position).getUserId());
            startActivity(new Intent(context,MDWidrawActvity.class).putExtra("userId",fromid));

        }
    }
}
