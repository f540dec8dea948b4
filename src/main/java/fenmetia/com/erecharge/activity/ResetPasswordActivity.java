package fenmetia.com.erecharge.activity;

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

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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

public class ResetPasswordActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.input_old)
    EditText inputOld;
    @BindView(R.id.input_new)
    EditText inputNew;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.float_back)
    ImageView floatBack;
    private Context context;
    private int uid;
    private String token;
    String iv, encryptedData;
    /** What the screen changes: its title and the keys of the current and the new value. */
    String title = "Reset Password", oldKey = "OldPassword", newKey = "NewPassword";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        context = this;
        getUserData();
        operatorName.setText(title);
    }

    @OnClick({R.id.login, R.id.float_back})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.login:
                if (Validations.isFieldNotEmpty(inputOld) && Validations.isFieldNotEmpty(inputNew)) {
                    resetPassword();
                }
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    private void resetPassword() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", uid);
            jo.put(oldKey, inputOld.getText().toString());
            jo.put(newKey, inputNew.getText().toString());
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
        if (ConnectionDetector.isConnectingToInternet(context)) {
            send();
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    void send() {
        new CommonAsyncTask(context).resetPassword(iv, encryptedData, "resetPassword");
    }

    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String jsonData = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginDataAfterDecryption = AppController.getInstance().getGson().fromJson(jsonData, LoginDataAfterDecryption.class);
            uid = loginDataAfterDecryption.getUserId();
            token = loginDataAfterDecryption.getToken();
        }
    }

    @Override
    public void getResponse(Object object, String type) {
        if (type.equalsIgnoreCase("resetPassword")) {
            DataForOperator dataForOperator = (DataForOperator) object;
            Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_LONG).show();
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                finish();
            }
        }
    }
}
