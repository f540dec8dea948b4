/*
 * Shows the signed-in user's retailers in a paged list that grows as the user scrolls, with a
 * search box that restarts from the first page. onCreate takes the starting page and endPage from
 * intent extras. getUserData loads the login data and sets up the adapter and its load-more hook.
 * getRetailerData then sends an encrypted request for page count. Replies for both the first load
 * and load-more come back to getResponse under "distributorList" and are appended to the adapter.
 * An empty page stops further loading.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.FosListAdapter;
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
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FOS agent's retailers, paged, with a search by mobile or name (FOS/GetRetailer); shaped
 * after distributorpanel/DistributorListActivity.
 */
public class FosRetailerActvity extends AppCompatActivity implements ApiResponse {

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
     * count is the page being requested; it starts at the startpage extra and goes up by one on
     * each load-more.
     */
    private int roleId, uid, count = 1;
    /**
     * endPage is sent unchanged with every request, so only the page number moves; search starts
     * empty.
     */
    private String endPage = "10", startPage = "1", token, search = "";
    private String encryptedData;
    private String decryptedData;
    private String iv;
    private FosListAdapter adapter;
    private List<DataForDistributorList> retailers;
    /**
     * Turned off when a reply holds no rows, after which load-more only pauses the footer.
     */
    private boolean loadMoreData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fos_retailer_actvity);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            startPage = intent.getStringExtra("startpage");
            endPage = intent.getStringExtra("endpage");
            // The "startpage" extra must be numeric text; Integer.parseInt throws on a missing or
            // non-numeric value.
            count = Integer.parseInt(startPage);
        }
        // getUserData must run before the first request, because it creates the adapter that
        // getResponse and the search button use.
        getUserData();
        getRetailerData(false);
    }

    /** Page count of the list, narrowed to the search text (a mobile when all digits, else a name). */
    private void getRetailerData(boolean loadMore) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            // The pattern also matches an empty string, so with no search the request carries an
            // empty Mobile; e.g. "98765" goes as Mobile and "Ram" as Name.
            jsonObject.put(search.matches("^[0-9]*$") ? "Mobile" : "Name", search);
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
        if (!ConnectionDetector.isConnectingToInternet(context)) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (loadMore) {
            // Both paths use the same label, so getResponse treats them alike and simply appends
            // the rows.
            new CommonAsyncTask(context).getFosRetailerListLoadMore(iv, encryptedData, "distributorList");
        } else {
            new CommonAsyncTask(context).getFosRetailerList(iv, encryptedData, "distributorList");
        }
    }

    @OnClick({R.id.confirm, R.id.float_back})
    public void submitSearch(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Clearing first makes the new search's rows replace the old ones rather than
                // follow them, and count returns to the starting page.
                adapter.clear();
                search = inputMobile.getText().toString();
                count = Integer.parseInt(startPage);
                getRetailerData(false);
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption userData = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = userData.getUserId();
            token = userData.getToken();
            roleId = userData.getRoleId();
        }
        operatorName.setText("Retailer List");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FosListAdapter(context, "FOSRList");
        recyclerView.setAdapter(adapter);
        // Runs when the list scrolls to the loading footer; it asks for the next page only while
        // the last page had rows and the device is online, otherwise pauseMore stops the footer.
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    count = count + 1;
                    getRetailerData(true);
                } else {
                    adapter.pauseMore();
                }
            }
        });
    }

    @Override
    public void getResponse(Object data, String calledBy) {
        if (calledBy.equalsIgnoreCase("distributorList")) {
            DataForOperator dataForDistributor = (DataForOperator) data;
            if (dataForDistributor.getStatus().equalsIgnoreCase("1")) {
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataForDistributor.getData(), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), dataForDistributor.getIv());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement mJson = new JsonParser().parse(decryptedData);
                Type type = new TypeToken<List<DataForDistributorList>>() {
                }.getType();
                retailers = new Gson().fromJson(mJson, type);
                // Example: a page of 10 rows keeps load-more on, and an empty page turns it off,
                // so scrolling no longer requests page count+1.
                loadMoreData = !retailers.isEmpty();
                adapter.addAll(retailers);
                // noData shows only when the adapter holds no rows at all, not merely when this
                // page came back empty.
                noData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
