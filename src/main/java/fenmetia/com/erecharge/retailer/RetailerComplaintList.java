/*
 * Shows the logged-in retailer's complaints in a single-column list. On creation the activity
 * reads the saved user record to get the user id and token. It encrypts them as JSON with a fresh
 * IV and, if online, hands both to CommonAsyncTask under the tag "complaint", then builds the
 * local table of operator names and logos. The reply arrives in getResponse, which decrypts the
 * payload with the IV the server sent back and turns it into ComplaintListData items. It then
 * either shows the empty-state text or fills the RecyclerView with an adapter given both the
 * complaints and the operator table.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.RecyclerViewAdapterComplaintList;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.ComplaintListData;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.RechargeData;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiResponse; getResponse acts only on replies tagged "complaint", the same tag this
 * activity passes to CommonAsyncTask.
 */
public class RetailerComplaintList extends AppCompatActivity implements ApiResponse {

    /**
     * The four views below are filled by ButterKnife.bind in onCreate; they are null before that
     * call and again after unbind.
     */
    @BindView(R.id.float_back)
    ImageView floatBack;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.noData)
    TextView noData;

    @BindView(R.id.refresh_history)
    ImageView refreshHistory;

    private Context context;

    /**
     * Operator rows of id, name and drawable built by prepareOperatorLogos and handed to the
     * adapter together with the complaints.
     */
    private List<RechargeData> rechargeDatas;

    /**
     * IV of the latest request, replaced on every getComplaintList call; the reply's IV is read
     * separately in getResponse.
     */
    private String iv;

    /**
     * Ciphertext of the outgoing request JSON and plaintext of the last decrypted reply.
     */
    private String encryptedData, decryptedData;

    private List<ComplaintListData> complaints;

    /**
     * Stays null when no user_json is saved.
     */
    private String uid;

    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_complaint_list);

        // Must come after setContentView, because the bindings look up views in the inflated
        // layout.
        ButterKnife.bind(this);

        context = this;

        // Starts the request first; prepareOperatorLogos runs only after getComplaintList has
        // returned, so rechargeDatas is empty until then.
        getUserData();

        prepareOperatorLogos();
    }

    private void getUserData() {

        String json = AppController.getPreferences("user_json", "");

        // When nothing is saved, parsing is skipped and uid and token stay null, but the request
        // below is still made.
        if (!json.equalsIgnoreCase("")) {

            String user_json = AppController.getInstance().getPreference().getString("user_json", "");

            Gson gson = AppController.getInstance().getGson();

            LoginDataAfterDecryption loginDataAfterDecryption = gson.fromJson(user_json, LoginDataAfterDecryption.class);

            // Both values are read later by getComplaintList to build the request body.
            uid = String.valueOf(loginDataAfterDecryption.getUserId());

            token = loginDataAfterDecryption.getToken();
        }

        getComplaintList();
    }

    private void getComplaintList() {

        // A new 16-length IV per request; it is sent along with the ciphertext so the other side
        // can decrypt.
        iv = CryptLib.generateRandomIV(16);

        JSONObject object = new JSONObject();

        // A JSONException here is only logged, so the body may go out without that key.
        try {
            object.put("UserId", uid);
            object.put("Token", token);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        try {
            // The key comes from CryptLib.SHA256 with length argument 16; getResponse derives it
            // the same way, so both calls must change together.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

        // Offline, nothing is sent and only a toast appears; the list and the no-data text keep
        // their current state.
        if (ConnectionDetector.isConnectingToInternet(context)) {

            CommonAsyncTask asyncTask = new CommonAsyncTask(context);

            // The tag "complaint" is what getResponse compares against, ignoring case.
            asyncTask.complaintList(iv, encryptedData, "complaint");

        } else {

            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills a new list in a fixed order each call; every entry pairs a string id with a display
     * name and a drawable resource.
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
    public void getResponse(Object object, String tag) {

        // Replies with any other tag are ignored.
        if (tag.equalsIgnoreCase("complaint")) {

            // The reply for this tag is taken to be a DataForOperator; any other type throws
            // ClassCastException.
            DataForOperator dataForOperator = (DataForOperator) object;

            // Only status "1" is handled; any other status leaves the screen unchanged.
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {

                String data = dataForOperator.getData();

                // This local iv shadows the field: the reply carries its own IV, and that is the
                // one decryption must use.
                String iv = dataForOperator.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);

                } catch (NoSuchAlgorithmException e) {

                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {

                    e.printStackTrace();
                }

                JsonParser parser = new JsonParser();
                // The decrypted text is expected to be a JSON array of complaints.
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                // The TypeToken keeps the generic List<ComplaintListData> type so Gson can build
                // the list elements and not untyped maps.
                Type type = new TypeToken<List<ComplaintListData>>() {
                }.getType();
                complaints = gson.fromJson(mJson, type);

                // An empty array shows the no-data text and leaves the RecyclerView as it was.
                if (complaints.isEmpty()) {

                    noData.setVisibility(View.VISIBLE);

                } else {

                    noData.setVisibility(View.GONE);

                    // A grid with span count 1 lays the items out as a single vertical column.
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(RetailerComplaintList.this, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // A new adapter is made for each reply, so a repeated request replaces the
                    // shown list rather than appending to it.
                    RecyclerViewAdapterComplaintList adapter = new RecyclerViewAdapterComplaintList(context, complaints, rechargeDatas);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
