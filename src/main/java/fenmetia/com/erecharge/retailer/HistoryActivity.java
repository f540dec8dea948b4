/*
 * Shows the logged-in retailer's recent recharge history in a list. onCreate reads the stored user
 * id and token, encrypts a JSON request with a fresh random IV, and passes it to CommonAsyncTask
 * under the tag "rechargeHistory". The reply is handled in getResponse, the ApiResponse callback:
 * it decrypts the payload with the IV returned alongside it, parses a list of history rows, and
 * either shows the noData label or fills the RecyclerView. The adapter also receives the operator
 * logo table built by prepareOperatorLogos. getHistoryData writes the shared fields iv and
 * encryptedData and then calls getOperatorData, which sends them, so those two steps must stay in
 * that order.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.ashishMulti.adapter.RecyclerViewAdpaterForRetailerNewHistory;
import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForNewRechargeRetailerHistory;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.RechargeData;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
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

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends AppCompatActivity implements ApiResponse, NavigationView.OnNavigationItemSelectedListener {

    private Context context;
    private String encryptedData, iv, decryptedData, token;
    /**
     * Sent as the "count" value of every history request, as a string rather than a number.
     */
    private String count = "10";
    /**
     * Replaced by every successful reply; the adapter receives this list itself, not a copy made
     * here.
     */
    List<DataForNewRechargeRetailerHistory> historyList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays 0 when no stored login exists, so the request then carries userId 0.
     */
    private int uid;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.refresh_history)
    ImageView refreshHistory;

    /**
     * Operator id, name and logo entries that every adapter built in getResponse receives
     * alongside the history rows.
     */
    private List<RechargeData> rechargeDatas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        context = this;
        // The floating action button is not used on this screen, so it is removed from the layout
        // before anything else runs.
        offVisibility();
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("startpage");
            intent.getStringExtra("endpage");
            intent.getStringExtra("operatorId");
        }
        // Must run before getHistoryData, because the request reads uid and token from these
        // fields.
        getUserData();
        getEnddateStartDate();
        getBeforeDate();
        getHistoryData();
        // Fills rechargeDatas in the same onCreate pass that sends the request, so the adapter
        // created in getResponse has the logo table.
        prepareOperatorLogos();

    }

    /**
     * Wired to both buttons through HistoryActivity_ViewBinding, which routes both clicks through
     * debouncing listeners.
     */
    @OnClick({R.id.float_back, R.id.refresh_history})
    public void submitData(View view) {
        switch (view.getId()) {
            case R.id.float_back:
                // Finishing after starting the main screen keeps this screen off the back stack,
                // matching onBackPressed.
                startActivity(new Intent(context, ERechargeNewActivity.class));
                finish();
                break;
            case R.id.refresh_history:
                refreshHistory.startAnimation(AnimationUtils.loadAnimation(refreshHistory.getContext(), R.anim.bounce));
                // Refresh sends a brand-new request with a new IV; the list is only updated when
                // the reply arrives in getResponse.
                getHistoryData();
                break;
        }
    }


    private void getBeforeDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.format(new Date());
    }

    private void getEnddateStartDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.format(new Date());
    }

    private void offVisibility() {
        fab.setVisibility(View.GONE);
    }

    private void getHistoryData() {
        // A new 16-character IV for every request; it travels with the ciphertext so the server
        // can decrypt it.
        iv = CryptLib.generateRandomIV(16);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("count", count);
            // If token is null, org.json's put removes the key, so the request then has no "Token"
            // field at all.
            object.put("Token", token);
        } catch (JSONException e) {
            // On a JSON failure the request is still encrypted and sent with whatever fields were
            // put before the failure.
            e.printStackTrace();
        }
        try {
            // The key derivation here must stay identical to the one in getResponse, or replies
            // cannot be read. If encryption throws, encryptedData keeps its previous value, or
            // null on the first call, and is still sent.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("CHANGE_ME_SECRET", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }

    private void getOperatorData() {
        // Without a connection only a toast is shown; no request is made and the list keeps its
        // current contents.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            // The tag "rechargeHistory" is what getResponse matches on to recognise this reply.
            commonAsyncTask.lasttentransaction(iv, encryptedData, "rechargeHistory");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object obj, String tag) {
        // Replies with any other tag are ignored, and so are replies whose status is not "1", with
        // no message to the user.
        if (tag.equalsIgnoreCase("rechargeHistory")) {
            DataForOperator dataForLogin = (DataForOperator) obj;
            if (dataForLogin.getStatus().equalsIgnoreCase("1")) {
                String dataToDecrypt = dataForLogin.getData();
                // This local iv is the server's IV for the reply; it hides the iv field that holds
                // the IV of the outgoing request.
                String iv = dataForLogin.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataToDecrypt, CryptLib.SHA256("CHANGE_ME_SECRET", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser obj_json = new JsonParser();
                JsonElement elem = obj_json.parse(decryptedData);
                Gson gson = new Gson();
                // A TypeToken is needed because Gson cannot recover the element type of a generic
                // List at run time.
                Type listType = new TypeToken<List<DataForNewRechargeRetailerHistory>>() {
                }.getType();
                historyList = gson.fromJson(elem, listType);
                // On an empty list only the label changes; an adapter from an earlier reply stays
                // attached to the RecyclerView.
                if (historyList.isEmpty()) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    // A one-column grid, so rows are laid out as a vertical list. The layout
                    // manager and adapter are rebuilt on every reply, replacing the previous ones.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    RecyclerViewAdpaterForRetailerNewHistory mAdapter = new RecyclerViewAdpaterForRetailerNewHistory(context, historyList, rechargeDatas);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
            }

        }
    }

    private void getUserData() {
        // Only parses when "user_json" is non-empty. Otherwise uid stays 0 and token stays null,
        // and the request is sent with those values.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String dataDecryptedResponse = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginOnject = AppController.getInstance().getGson().fromJson(dataDecryptedResponse, LoginDataAfterDecryption.class);
            uid = loginOnject.getUserId();
            token = loginOnject.getToken();
        }
    }

    /**
     * Builds a fixed, ordered table; each entry holds an id string, a display name and a drawable
     * resource id. Several names share the same logo drawable.
     */
    private void prepareOperatorLogos() {
        rechargeDatas = new ArrayList<>();
        RechargeData rechargeData = new RechargeData("0", "Aircel", R.drawable.aircel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("1", "Airtel", R.drawable.airtel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("2", "Idea", R.drawable.idea);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("3", "vodafone", R.drawable.vodaphone);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("4", "BSNL Recharge", R.drawable.bsnl);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("5", "MTS", R.drawable.uninor_logo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("6", "Telenor Special", R.drawable.telenor);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("7", "Tata Docomo", R.drawable.tatadocomo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("8", "Relince Gsm", R.drawable.icon6);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("9", "Jio Recharge", R.drawable.jio);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("10", "Airtel Postpaid", R.drawable.airtel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("11", "Aircel Postpaid", R.drawable.aircel);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("12", "Vodafone Postpaid", R.drawable.vodafone);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("12", "Tata Postpaid", R.drawable.tatadocomo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("14", "Idea Postpaid", R.drawable.idea);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("15", "MTS Postpaid", R.drawable.uninor_logo);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("16", "BSNL Recharge", R.drawable.bsnl);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("17", "AIRTEL DTH", R.drawable.airteltv);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("18", "Big Tv", R.drawable.bigtv);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("19", "Dish Tv", R.drawable.dishtv);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("20", "Sun Direct", R.drawable.sundirect);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("21", "Videocon D2H", R.drawable.videocond2h);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("22", "Money Transfer", R.drawable.moneytransfer);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("22", "Tata Sky", R.drawable.tatasky);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("23", "Videocon Special", R.drawable.videocon);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("24", "BSNL TopUp", R.drawable.bsnl);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("25", "Jodhpur VVNL", R.drawable.jodhpur_vvnl);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("26", "Rajasthan JVVNL", R.drawable.jvvnl);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("27", "Home Credit", R.drawable.home_credit);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("28", "ICICI Pru Life", R.drawable.icici_pru_life);
        rechargeDatas.add(rechargeData);
        rechargeData = new RechargeData("29", "Paytm", R.drawable.paytmwallet);
        rechargeDatas.add(rechargeData);

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, ERechargeNewActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
