/*
 * Shows the logged-in retailer's transactions as a paged list. onCreate reads the first page
 * number, the end page and the operator filter from the intent, loads uid and token from
 * preferences, sets up the list and sends the first request. Every request body comes from
 * getHistoryRequest, built from the current count. Every reply, whether the first page or a later
 * one, arrives in getResponse under the same tag, which appends its rows and records whether
 * another page may exist. The load-more listener raises count before each further request.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.RetailerHistoryViewHolder;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.RetailerHistoryNewModelClass;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The retailer's transaction history (retailer/HistoryApp), a page at a time: the first page on
 * opening, the next ones as the list is scrolled to its end. Each row's complaint button opens
 * RetailerComplaintActivity for that transaction.
 */
public class RetailerHitoryActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.layout_dashboard)
    LinearLayout layoutDashboard;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.general_appbar)
    AppBarLayout generalAppbar;
    /**
     * Hidden in onCreate. Its id is still routed to sbubmitClick, which has no case for it.
     */
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private Context context;
    /**
     * Collects rows across pages, because getResponse only ever appends and never clears.
     */
    private RecyclerArrayAdapter<RetailerHistoryNewModelClass.DataBean> adapter;
    /**
     * endPage and operatorId are copied from the intent into every request unchanged. Only the
     * start page advances.
     */
    private String endPage, operatorId, token;
    private int uid;
    /**
     * Page number of the next request: 1 for the first load, raised by each load-more.
     */
    private int count = 1;
    /**
     * Cleared when a page comes back empty, which stops any further load-more requests.
     */
    private boolean loadMoreData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_hitory);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be a decimal string such as "1", because Integer.parseInt throws when
            // it is missing or not a number. The parsed value replaces count's default of 1.
            count = Integer.parseInt(intent.getStringExtra("startpage"));
            endPage = intent.getStringExtra("endpage");
            operatorId = intent.getStringExtra("operatorId");
        }
        // Must run after ButterKnife.bind, since it writes operatorName, and before the first
        // request, which reads uid and token.
        getUserData();
        fab.setVisibility(View.GONE);
        // initall creates adapter before the first request is sent, so getResponse always has a
        // list to add to.
        initall();
        new CommonAsyncTask(context).retailerHistoryNew(getHistoryRequest(), "retailerHistory");
    }

    private void getUserData() {
        // With no stored user JSON, uid stays 0 and token stays null, and every request carries
        // those values.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
        }
        operatorName.setText("Transaction History");
    }

    private void initall() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Every row uses RetailerHistoryViewHolder, whatever the viewType.
        adapter = new RecyclerArrayAdapter<RetailerHistoryNewModelClass.DataBean>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RetailerHistoryViewHolder(parent);
            }
        };
        recyclerView.setAdapter(adapter);
        // The next page is asked for while the last one had rows and a connection exists.
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    // count is raised before the request so the body asks for the next page. For
                    // example, after starting at 1, the first load-more sends startPage 2 and the
                    // second sends 3.
                    count++;
                    // Uses the same tag as the first load, so its reply goes through the same
                    // branch of getResponse and is appended.
                    new CommonAsyncTask(context).accountReportsLOadMore(getHistoryRequest(), "retailerHistory");
                } else {
                    // With no connection, or after an empty page, the loading footer is paused and
                    // count is left as it was.
                    adapter.pauseMore();
                }
            }
        });
    }

    /**
     * The request body {"Iv", "Text"}: the page asked for, encrypted with a fresh IV.
     */
    private JsonObject getHistoryRequest() {
        // A fresh IV is made for every page, and it travels in the same body as the text it
        // encrypted.
        String iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload keys are the same for every page. Only startPage changes between calls.
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("operatorId", operatorId);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObject body = new JsonObject();
        body.addProperty("Iv", iv);
        // If encryption throws, the body is still returned, with Iv but without Text.
        try {
            body.addProperty("Text", DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    public void getResponse(Object response, String tag) {
        if (tag.equalsIgnoreCase("retailerHistory")) {
            RetailerHistoryNewModelClass history = (RetailerHistoryNewModelClass) response;
            if (history.getStatus().equalsIgnoreCase("1")) {
                List<RetailerHistoryNewModelClass.DataBean> rows = history.getData();
                // For example, a page 2 with ten rows keeps loading enabled. An empty page 3 sets
                // this to false, and the next onLoadMore pauses instead of sending a request.
                loadMoreData = !rows.isEmpty();
                // noData appears only when nothing has ever been shown, so an empty later page
                // leaves the earlier rows in place.
                if (rows.isEmpty() && adapter.getCount() == 0) {
                    noData.setVisibility(View.VISIBLE);
                }
                adapter.addAll(rows);
            } else {
                // A status other than "1" shows the reply message and leaves loadMoreData as it
                // was.
                Toast.makeText(context, history.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.float_back, R.id.fab})
    public void sbubmitClick(View view) {
        // Only float_back is handled. It runs the default back behaviour, which closes this
        // screen.
        switch (view.getId()) {
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }
}
