/*
 * Shows the recharge offers for one mobile number and operator, and passes the chosen offer to the
 * recharge screen. onCreate binds the views and sets up the toolbar. getUserData reads the stored
 * login record and the intent extras, then getofferData encrypts a request with a fresh IV and
 * sends it through CommonAsyncTask under the request code "offerData". getResponse decrypts the
 * reply with the IV the server returned, parses it into a list of RechargeOfferNew and fills a
 * one-column RecyclerView. When sendCallback is called with a row position, that row's amount goes
 * to RetailerRechargeActivity with the extras this screen received, and this screen finishes.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.RecyclerViewAdpterForOffer;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.AdapterInterface;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.RechargeOfferNew;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ROfferActivity extends AppCompatActivity implements AdapterInterface, ApiResponse {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.operator_name)
    MyTextView operatorName;
    @BindView(R.id.mobileNo)
    MyTextView mobileNo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Filled from the stored login record only when the user_json preference is non-empty;
     * otherwise it keeps its default of 0.
     */
    private int uid;
    private String token;
    private String mobileNumber;
    private String operatorNme;
    private String operatorId;
    private String operatorIMage;
    private String rechargePlanCode;
    private String rechargeIDPrepaid;
    private Context context;
    /**
     * IV of the last request; each getofferData call replaces it with a new one built by
     * CryptLib.generateRandomIV(16).
     */
    private String iv;
    private String encryptedData;
    private String decryptedData;
    private RecyclerViewAdpterForOffer adapter;
    /**
     * Set only by an accepted offerData reply; sendCallback indexes into it, so a row callback
     * must come after that reply has filled it.
     */
    private List<RechargeOfferNew> dataBeanList;
    private String ROfferCode;

    /**
     * Makes the bound toolbar the action bar, with a white title and an up arrow, and turns the
     * arrow back on each time the fragment back stack changes. It returns the same toolbar, so the
     * assignment in onCreate leaves the field as it was.
     */
    private Toolbar getToolbar() {

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {

                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                });
        return toolbar;
    }

    /**
     * Must run after ButterKnife.bind, because it writes into the bound text views. An extra that
     * is absent from the intent comes back as null.
     */
    private void getUserData() {

        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userData = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption data = AppController.getInstance().getGson().fromJson(userData, LoginDataAfterDecryption.class);
            uid = data.getUserId();
            token = data.getToken();
        }

        Intent intent = getIntent();
        if (intent != null) {
            mobileNumber = intent.getStringExtra("mobileNo");
            operatorNme = intent.getStringExtra("operatorName");
            rechargePlanCode = intent.getStringExtra("rechargePlanCode");
            operatorId = intent.getStringExtra("optId");
            operatorIMage = intent.getStringExtra("operatorImage");
            rechargeIDPrepaid = intent.getStringExtra("rechargeId");
            ROfferCode = intent.getStringExtra("ROfferCode");
        }
        operatorName.setText(operatorNme);
        mobileNo.setText(mobileNumber);
    }


    /**
     * Builds a JSON body of Mobile, CircleId and OperatorId and encrypts it with a key from
     * CryptLib.SHA256 and the new IV. The IV and the cipher text are sent together. JSON and
     * crypto exceptions are only printed, and the method carries on to the send step.
     */
    private void getofferData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mobile", mobileNumber);
            jsonObject.put("CircleId", "RJ");
            jsonObject.put("OperatorId", operatorId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(jsonObject + "", CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // When the device is offline, no request is sent and no message is shown, so the list
        // stays empty.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.rechargeOffer(iv, encryptedData, "offerData");
        }
    }


    /**
     * Handles only the "offerData" code. A status other than "1" leaves the screen as it is.
     * Decryption uses the IV carried in the reply, not the one sent with the request.
     */
    @Override
    public void getResponse(Object object, String request_code) {
        if (request_code.equalsIgnoreCase("offerData")) {
            DataForLogin dataForLogin = (DataForLogin) object;
            if (dataForLogin.getStatus().equalsIgnoreCase("1")) {
                String myReceivedData = dataForLogin.getData();
                String ivKey = dataForLogin.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(myReceivedData, CryptLib.SHA256("YOUR_SECRET_KEY", 16), ivKey);

                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                // The TypeToken gives Gson the generic type List<RechargeOfferNew>, so the
                // decrypted JSON array is read into typed rows.
                java.lang.reflect.Type type = new TypeToken<List<RechargeOfferNew>>() {
                }.getType();
                dataBeanList = gson.fromJson(mJson, type);
                // The RecyclerView is set up only when the list has rows, so an empty reply leaves
                // the screen blank.
                if (!dataBeanList.isEmpty()) {
                    // A span count of 1 turns the grid into a single-column list.
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(ROfferActivity.this, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdpterForOffer(context, dataBeanList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        ButterKnife.bind(this);
        context = this;
        toolbar = getToolbar();
        getUserData();
        getofferData();

    }

    /**
     * Every menu item, whatever its id, triggers back navigation before the default handling, so
     * the up arrow acts like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }


    /**
     * position indexes dataBeanList, so it must be a row of the list from the last reply. The
     * amount is sent twice, under "amount" and under "RechargeData". The number and the operator
     * name go out under the keys "MobileNo" and "name", which are not the keys this screen reads.
     * finish() removes this screen, so pressing back on the recharge screen skips the offer list.
     */
    @Override
    public void sendCallback(int position, String callbackFrom) {

        String s=dataBeanList.get(position).getAmount();
        Intent intent=new Intent(context, RetailerRechargeActivity.class);
        intent.putExtra("MobileNo", mobileNumber)
                .putExtra("name", operatorNme)
                .putExtra("optId", operatorId)
                .putExtra("operatorImage", operatorIMage)
                .putExtra("amount", dataBeanList.get(position).getAmount())
                .putExtra("rechargePlanCode", rechargePlanCode)
                .putExtra("rechargeId", rechargeIDPrepaid)
                .putExtra("RechargeData",s);
        startActivity(intent);
        finish();

    }
}
