/*
 * Sends an amount to a retailer's mobile on behalf of the signed-in user and reports the outcome
 * in a popup. onCreate prefills the mobile from the launching intent and remembers which list
 * opened the screen. Tapping login copies the three inputs into fields, validates them and calls
 * inintView, which encrypts the request and hands it to CommonAsyncTask. getResponse receives the
 * "makerecharge" reply and splits its message into a status text and a transaction id. openPopup
 * then shows these with the amount and mobile before sending the user back to a list. Back always
 * leads to FosPanelMainActivity.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.Validations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends balance to the retailer of a list row (FOS/RechargeRetailer), shaped after
 * MDRechargeActivity. The mobile comes prefilled; "FosRetailerList" picks the screen the result
 * popup returns to.
 */
public class FRechargeActivity extends AppCompatActivity implements ApiResponse {

    private Context context;
    /**
     * Status text and transaction id from the last successful reply; getResponse fills them before
     * openPopup reads them.
     */
    private String message1 = "";
    private String rechargeId = null;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.input_username)
    EditText inputUsername;
    @BindView(R.id.input_ammount)
    EditText inputAmmount;
    @BindView(R.id.input_operator)
    EditText inputOperator;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.operator_name)
    TextView operatorName;
    private String mobileNo;
    private String ammount;
    private String remark;
    private String token;
    private int uid;
    private String iv;
    private String encryptedData;
    /**
     * Taken from the "FosRetailerList" extra; openPopup compares it with "FosMainList" and
     * "FOSRList" to choose the next screen.
     */
    private String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frecharge);
        ButterKnife.bind(this);
        context = FRechargeActivity.this;
        Intent mIntent = getIntent();
        // A missing "mobile" extra leaves the field empty, and isValid then rejects the form until
        // one is typed.
        inputUsername.setText(mIntent.getStringExtra("mobile"));
        source = mIntent.getStringExtra("FosRetailerList");
        operatorName.setText("Recharge Retailer");
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
        }
    }

    /**
     * Reads mobileNo, ammount and remark as submit set them, so submit must copy the inputs before
     * this runs.
     */
    private void inintView() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            // The inputOperator text travels as Remark, and the amount goes as the typed string
            // with no conversion.
            jsonObject.put("MobileNoTo", mobileNo);
            jsonObject.put("Amount", ammount);
            jsonObject.put("Remark", remark);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The reply to this request is read from its message alone, so getResponse does no
            // decryption.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Offline, only a toast appears and the inputs keep their values.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).rechargeFosRetailer(iv, encryptedData, "makerecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops at the first empty field, in the order mobile, remark, amount; formats are not checked
     * here.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(inputUsername)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputOperator)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputAmmount)) {
            return false;
        }
        return true;
    }

    private void openPopup() {
        final AlertDialog dialog = new AlertDialog.Builder(FRechargeActivity.this).create();
        // Reuses dialog_otp_registration_login and makes its amount, mobile and transaction id
        // views visible for this result.
        View alertLayout = LayoutInflater.from(FRechargeActivity.this).inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(alertLayout);
        final TextView login = alertLayout.findViewById(R.id.login);
        final TextView amount = alertLayout.findViewById(R.id.amount);
        final TextView mobile_no = alertLayout.findViewById(R.id.mobile_no);
        final TextView rechargestatus = alertLayout.findViewById(R.id.rechargestatus);
        final TextView tv_txn_no = alertLayout.findViewById(R.id.tv_txn_no);
        amount.setVisibility(View.VISIBLE);
        mobile_no.setVisibility(View.VISIBLE);
        tv_txn_no.setVisibility(View.VISIBLE);
        rechargestatus.setText(message1);
        amount.setText("Amount : " + ammount);
        mobile_no.setText("Mobile No. : " + mobileNo);
        tv_txn_no.setText(rechargeId);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only these two source values lead anywhere; each dismisses the dialog, opens the
                // matching screen and finishes this one, and "FOSRList" reopens the retailer list
                // at page 1 with endpage 10.
                if (source.equalsIgnoreCase("FosMainList")) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), FosPanelMainActivity.class));
                    finish();
                } else if (source.equalsIgnoreCase("FOSRList")) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), FosRetailerActvity.class).putExtra("startpage", "1").putExtra("endpage", "10"));
                    finish();
                }
            }
        });
        dialog.show();
        // Made non-cancelable after showing, so back and outside taps cannot close it; the login
        // view is the way out.
        dialog.setCancelable(false);
    }

    @OnClick({R.id.login, R.id.float_back})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Inputs are copied before validation, so openPopup later shows exactly the values
                // that were sent.
                ammount = inputAmmount.getText().toString();
                mobileNo = inputUsername.getText().toString();
                remark = inputOperator.getText().toString();
                if (isValid()) {
                    inintView();
                }
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both the float_back icon and the system back button land here, so they open
        // FosPanelMainActivity and finish this screen whichever list started it.
        startActivity(new Intent(context, FosPanelMainActivity.class));
        finish();
    }

    @Override
    public void getResponse(Object result, String RequestName) {
        if (RequestName.equalsIgnoreCase("makerecharge")) {
            DataForOperator operatorData = (DataForOperator) result;
            if (operatorData.getStatus().equalsIgnoreCase("1")) {
                // the message carries the status text and the transaction id, separated by "."
                StringTokenizer tokens = new StringTokenizer(operatorData.getMessage(), ".");
                // Example: "Recharge successful.TX1001" gives message1 "Recharge successful" and
                // rechargeId "TX1001"; empty pieces are skipped, text after a second "." is
                // ignored, and a message without a second piece makes nextToken throw.
                message1 = tokens.nextToken();
                rechargeId = tokens.nextToken();
                openPopup();
            } else if (operatorData.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, operatorData.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
