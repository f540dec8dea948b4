package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.ProfileData;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.MyTextView;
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

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FOS agent's profile: shown from Common/GetProfile, edited through Common/UpdateProfile;
 * shaped after distributorpanel/DistributorProfileActivity.
 */
public class FosProfileActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.tv_edit)
    MyTextView tvEdit;
    @BindView(R.id.input_username)
    EditText inputUsername;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_address)
    EditText inputAddress;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    private Context context;
    private int uid;
    private String decryptedData;
    private String iv, encryptedData, token;
    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fos_profile);
        ButterKnife.bind(this);
        context = this;
        getUserData();
        send(new JSONObject());
    }

    @OnClick({R.id.tv_edit, R.id.login, R.id.float_back})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                login.setVisibility(View.VISIBLE);
                inputUsername.setFocusableInTouchMode(true);
                inputEmail.setFocusableInTouchMode(true);
                inputAddress.setFocusableInTouchMode(true);
                break;
            case R.id.login:
                if (Validations.isFieldNotEmpty(inputUsername) && Validations.isFieldNotEmpty(inputEmail)
                        && Validations.isFieldNotEmpty(inputAddress)) {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("name", inputUsername.getText().toString());
                        jo.put("email", inputEmail.getText().toString());
                        jo.put("address", inputAddress.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    send(jo);
                }
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    /** Loads the profile when jo holds no fields, else saves them. */
    private void send(JSONObject jo) {
        boolean update = jo.length() > 0;
        iv = CryptLib.generateRandomIV(16);
        try {
            jo.put("userId", uid);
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
        if (!ConnectionDetector.isConnectingToInternet(context)) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (update) {
            new CommonAsyncTask(context).profileUpdate(iv, encryptedData, "profileUpdate");
        } else {
            new CommonAsyncTask(context).profileData(iv, encryptedData, "profileData");
        }
    }

    private void openPopup() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FosProfileActivity.this);
        final View dialogView = LayoutInflater.from(FosProfileActivity.this).inflate(R.layout.dialog_otp_registration_login, null);
        dialogBuilder.setView(dialogView);
        TextView tvlogin = (TextView) dialogView.findViewById(R.id.login);
        TextView tvMass = (TextView) dialogView.findViewById(R.id.rechargestatus);
        tvMass.setText(message);
        tvlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), FosPanelMainActivity.class));
                finish();
            }
        });
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String jsonData = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginDataAfterDecryption = AppController.getInstance().getGson().fromJson(jsonData, LoginDataAfterDecryption.class);
            uid = loginDataAfterDecryption.getUserId();
            token = loginDataAfterDecryption.getToken();
        }
        operatorName.setText("Profile");
    }

    @Override
    public void getResponse(Object object, String type) {
        DataForOperator dataForOperator = (DataForOperator) object;
        if (type.equalsIgnoreCase("profileUpdate") && dataForOperator.getStatus().equalsIgnoreCase("1")) {
            message = dataForOperator.getMessage();
            openPopup();
        } else if (type.equalsIgnoreCase("profileData") && dataForOperator.getStatus().equalsIgnoreCase("1")) {
            try {
                decryptedData = DataEncrtDecrypt.getDecryptedData(dataForOperator.getData(), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), dataForOperator.getIv());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            JsonElement mJson = new JsonParser().parse(decryptedData);
            ProfileData profileData = AppController.getInstance().getGson().fromJson(mJson, ProfileData.class);
            inputUsername.setText(profileData.getName());
            inputEmail.setText(profileData.getEmail());
            inputAddress.setText(profileData.getAddress());
        }
    }
}
