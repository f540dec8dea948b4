/*
 * Lets a retailer file a complaint about one transaction and then moves to RetailerComplaintList.
 * onCreate binds the views, and getuserData loads the user id and token from the stored login
 * record and the transaction id from the intent. It shows that id in the et_amount field. Pressing
 * submit with non-empty text calls submitQuery, which encrypts UserId, TxnId, Query and Token with
 * a fresh IV and sends them through CommonAsyncTask under the code "complaint". getResponse keeps
 * the server's message, and openPopup shows it in a dialog that can be left only through its login
 * view.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.ComplaintData;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerComplaintActivity extends AppCompatActivity implements ApiResponse {


    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_qwuey)
    EditText etQwuey;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;
    /**
     * Holds the numeric user id as a String; it stays null when no login record is stored.
     */
    private String uid;
    private String token;
    private String iv;
    private String encryptedData;
    private Context context;
    private String txnId;
    /**
     * Message from the last accepted complaint; openPopup reads it, so it is set just before the
     * dialog opens.
     */
    private String data;
    private String decryptedData;

    /**
     * Runs after ButterKnife.bind, because it writes into etAmount. A missing "txn" extra leaves
     * txnId null.
     */
    private void getuserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userData = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption data = AppController.getInstance().getGson().fromJson(userData, LoginDataAfterDecryption.class);
            uid = String.valueOf(data.getUserId());
            token = data.getToken();
        }
        Intent i = getIntent();
        if (i != null) {
            txnId = i.getStringExtra("txn");
        }
        etAmount.setText(txnId);
    }

    /**
     * Reuses the dialog_otp_registration_login layout: its rechargestatus view shows the message,
     * and its login view is the only way out because the dialog is not cancelable. Tapping it
     * opens the complaint list, dismisses the dialog and finishes this screen, so pressing back
     * does not return to the form.
     */
    private void openPopup() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        alertDialog.setView(view);
        TextView login = view.findViewById(R.id.login);
        TextView success = view.findViewById(R.id.rechargestatus);
        success.setText(data);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RetailerComplaintList.class));
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Takes its values as arguments instead of reading the fields. JSON and encryption exceptions
     * are printed, and the send step still runs. When the device is offline, a toast is shown
     * instead of a request.
     */
    private void submitQuery(String uid, String token, String txnId, String msg) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", uid);
            jsonObject.put("TxnId", txnId);
            jsonObject.put("Query", msg);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(jsonObject + "", CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.complaint(iv, encryptedData, "complaint");
        } else {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shared handler for both bound views, told apart by view id. Only an empty query is refused:
     * text of two spaces has length 2 and is sent.
     */
    @OnClick({R.id.btn_submit, R.id.float_back})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String msg = etQwuey.getText().toString();
                if (msg.length() == 0) {
                    Toast.makeText(context, "Please enter query", Toast.LENGTH_SHORT).show();
                } else {
                    submitQuery(uid, token, txnId, msg);

                }
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Reacts only to the "complaint" code with status "1"; for any other status the user sees
     * nothing.
     */
    @Override
    public void getResponse(Object object, String request_code) {
        if (request_code.equalsIgnoreCase("complaint")) {
            ComplaintData complaintData = (ComplaintData) object;
            if (complaintData.getStatus().equalsIgnoreCase("1")) {
                data = complaintData.getMessage();
                openPopup();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_complaint);
        ButterKnife.bind(this);
        context = this;
        getuserData();
    }


}
