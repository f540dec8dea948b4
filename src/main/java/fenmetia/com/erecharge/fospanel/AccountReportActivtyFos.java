/*
 * Loads today's account entries for the signed-in user and shows them in a list. onCreate reads
 * the saved login JSON for the user id and token and adds the operator and page extras of the
 * launching intent. It encrypts that request with a fresh IV and hands it to CommonAsyncTask. The
 * reply arrives later in getResponse under the label "rechargeHistory", where it is decrypted and
 * parsed into DataForrechargeHistory rows. Those rows go on the RecyclerView, or the noData text
 * is shown instead.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.AdapterForAccountReportMDDF;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.DataForrechargeHistory;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FOS agent's account report of today (FOS/HistorySerach), shaped after
 * masterdistributorpanle/AcccountreportsMd.
 */
public class AccountReportActivtyFos extends AppCompatActivity implements ApiResponse {

    private Context context;
    /**
     * Made fresh for each request by CryptLib.generateRandomIV(16) and sent along with the
     * ciphertext; replies bring their own IV.
     */
    private String iv;
    private String encryptedData;
    private String decryptedData;
    private List<DataForrechargeHistory> historyList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    /**
     * Stays 0, and token stays null, when no user_json is saved; the request is still sent with
     * those values.
     */
    private int uid;
    private String token;

    @OnClick(R.id.float_back)
    public void submit() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_report_activty_fos);
        ButterKnife.bind(this);
        context = this;
        operatorName.setText("Account Report");
        // The user data is parsed only when a user_json preference is stored, so a signed-out
        // state skips parsing altogether.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userDataJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption user = AppController.getInstance().getGson().fromJson(userDataJson, LoginDataAfterDecryption.class);
            uid = user.getUserId();
            token = user.getToken();
        }
        Intent intent = getIntent();
        // Uses the device's default time zone, so "today" follows the phone's clock; startDate and
        // endDate both get this one yyyy-MM-dd value, which limits the report to a single day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            // getStringExtra yields null for a missing extra, and org.json's put with a null value
            // removes the key, so an absent operatorId, startpage or endpage is left out of the
            // request.
            jsonObject.put("operatorId", intent.getStringExtra("operatorId"));
            jsonObject.put("endDate", today);
            jsonObject.put("startDate", today);
            jsonObject.put("startPage", intent.getStringExtra("startpage"));
            jsonObject.put("endPage", intent.getStringExtra("endpage"));
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key is CryptLib.SHA256 of a fixed string with length 16; getResponse derives it
            // the same way, and the two must stay in step or replies cannot be decrypted.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Offline, only a toast is shown and nothing is retried; the list stays empty.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getFOsHistory(iv, encryptedData, "rechargeHistory");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object obj, String label) {
        // Only "rechargeHistory" replies are handled; any status other than "1" is ignored without
        // feedback.
        if (label.equalsIgnoreCase("rechargeHistory")) {
            DataForOperator dataForOperator = (DataForOperator) obj;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                try {
                    // Decrypts with the IV carried by the reply, not with the iv field used for
                    // the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataForOperator.getData(), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), dataForOperator.getIv());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement jsonElement = new JsonParser().parse(decryptedData);
                // The decrypted text must be a JSON array; the TypeToken carries the element type
                // so Gson builds DataForrechargeHistory objects rather than maps.
                historyList = new Gson().fromJson(jsonElement, new TypeToken<List<DataForrechargeHistory>>() {
                }.getType());
                if (historyList.isEmpty()) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    // A one-column grid lays the rows out as a vertical list; the manager and
                    // adapter are set anew on each non-empty reply.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(new AdapterForAccountReportMDDF(context, historyList));
                }
            }
        }
    }
}
