/*
 * Runs a two-step sign-in: the login button checks the mobile number and password and sends them
 * to request an OTP, and a successful "otp" reply opens an OTP dialog whose continue button sends
 * the real login. Every request is a JSON object encrypted with a fresh 16-character IV and a
 * CryptLib.SHA256-derived key, then sent by CommonAsyncTask with a type tag. The reply comes back
 * through getResponse, which dispatches on that tag. A successful login reply is decrypted, saved
 * as "user_json" in preferences, and its role id picks the next screen. The forgot-password dialog
 * uses the same encrypt-and-send path, and the device IMEI and SIM serial are read only once
 * READ_PHONE_STATE is granted.
 */
package fenmetia.com.erecharge.login;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.distributorpanel.DistributorMainActivity;
import fenmetia.com.erecharge.fospanel.FosPanelMainActivity;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.masterdistributorpanle.MDistributorHome;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.OtpData;
import fenmetia.com.erecharge.retailer.ERechargeNewActivity;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.Validations;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.et_email_mobile)
    EditText etEmailMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_view_password)
    ImageView imgViewPassword;
    @BindView(R.id.txt_password)
    TextView txtPassword;
    @BindView(R.id.login_btn)
    AppCompatButton loginBtn;
    @BindView(R.id.sign_up)
    TextView signUp;
    @BindView(R.id.img_view_password_hide)
    ImageView imgViewPasswordHide;
    /**
     * Taken from the input field on each login button click and read again by both SendOtp and
     * loginProcess, so a resend or login always uses the username from the last login click.
     */
    private String userName;
    private String decryptedData;
    private Context context;
    private String password;
    /**
     * Shared by all three request builders, which each overwrite it just before sending.
     */
    private String encryptedData;
    private EditText email, mobile;
    private AlertDialog loginDialog;
    /**
     * Read back from the stored "user_json" after a successful login; stays 0 until then, and 0
     * matches no screen in the role switch.
     */
    private int roleId;
    private String Iemi;
    private static String simserialNo;
    private CheckBox chkIos;
    private EditText et_otpNo;
    private String strOtp;
    /**
     * Sent as "AndroidKey"; the login click swaps it for the stored "firebaseToken" preference
     * when that is non-empty, otherwise this initial literal is sent.
     */
    private String refreshed = "djjdfjfj";

    /**
     * Filled only by getDeviceImei, which onCreate calls only on API M and above; until then both
     * are null, and putting a null into the org.json object removes the "IMEI" or "SimId" key from
     * the login payload.
     */
    private String deviceid;
    private String simId;
    private Dialog dialog;
    /**
     * Sent as "LogOut": 1 while the OTP dialog checkbox is checked, 0 otherwise, and it keeps its
     * last value after the dialog closes.
     */
    private int logoutVal = 0;
    private TelephonyManager mTelephonyManager;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only when the
     * result carries this same code.
     */
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 999 ;

    /**
     * Sends {"username","password"} (lowercase keys, unlike the login payload) under the "otp"
     * tag; the "otp" branch of getResponse then opens the OTP dialog. It is also what the resend
     * button calls.
     */
    private void SendOtp() {

        // The IV is sent next to the ciphertext, so the same value must go to both the encryption
        // and the request.
        String iv = CryptLib.generateRandomIV(16);

        JSONObject obj = new JSONObject();

        try {
            obj.put("username", userName);
            obj.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // When offline, only a toast is shown and no request is made, so getResponse is never
        // called.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).sendOtpLogin(iv, encryptedData, "otp");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    @SuppressLint("HardwareIds")
    private void getDeviceImei()
    {

        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);


        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return;

        }

        deviceid = mTelephonyManager.getDeviceId();

        simId = mTelephonyManager.getSimSerialNumber();

        Log.d("msg","DeviceImei "+deviceid);

    }

    //validations of feilds
    private boolean isValid() {
        if (!Validations.isValidMobile(etEmailMobile)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(etPassword)) {
            return false;
        }
        return true;
    }

    //valid feild for forget password
    private boolean isValidForgrtFeild() {
        // Email is checked first, so the mobile field is not validated at all when the email
        // fails.
        if (!Validations.isValidEmail(email)) {
            return false;
        }
        if (!Validations.isValidMobile(mobile)) {
            return false;
        }
        return true;
    }

    //valid otp
    private boolean isValidotp() {

        if (!Validations.isFieldNotEmpty(et_otpNo)) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        context = this;

        // Below API M the permission is granted at install time, but this block is skipped, so
        // getDeviceImei is not called there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        PERMISSIONS_REQUEST_READ_PHONE_STATE);

            }
            else
            {

                getDeviceImei();

            }

        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {

        // A denial, or an empty result array from a cancelled request, leaves the device
        // identifiers unset.
        if (requestCode == PERMISSIONS_REQUEST_READ_PHONE_STATE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            getDeviceImei();

        }

    }

    //login process api calling
    private void loginProcess() {

        // Sent under the "login" tag with the username from the last login click, the OTP from the
        // dialog, the logout flag, the push token and the device identifiers.
        String iv = CryptLib.generateRandomIV(16);

        JSONObject obj = new JSONObject();

        try {
            obj.put("UserName", userName);
            obj.put("OTP", strOtp);
            obj.put("LogOut", logoutVal);
            obj.put("AndroidKey", refreshed);
            obj.put("IMEI", deviceid);
            obj.put("SimId", simId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).loginprocess(iv, encryptedData, "login");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick({R.id.login_btn, R.id.txt_password, R.id.sign_up, R.id.img_view_password, R.id.img_view_password_hide})
    public void submitButtobClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                userName = etEmailMobile.getText().toString();
                password = etPassword.getText().toString();

                // Picks up the push token at click time, so a token saved after the activity
                // started is still used.
                if (!AppController.getPreferences("firebaseToken", "").equalsIgnoreCase("")) {
                    refreshed = AppController.getInstance().getPreference().getString("firebaseToken", "");
                }

                // The OTP is requested only when validation passes; the password itself is sent
                // only in this OTP request.
                if (isValid()) {
                    SendOtp();
                }
                break;
            case R.id.txt_password:
                openDialogForGetPin();
                break;
            case R.id.sign_up:
                break;
            // Two overlapping icons act as one toggle: tapping the visible one hides it, shows the
            // other and switches the masking of the password text.
            case R.id.img_view_password:
                imgViewPasswordHide.setVisibility(View.VISIBLE);
                imgViewPassword.setVisibility(View.GONE);
                // mask the password
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.img_view_password_hide:
                imgViewPassword.setVisibility(View.VISIBLE);
                imgViewPasswordHide.setVisibility(View.GONE);
                // show the password as plain text
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
        }
    }

    //forget password dialog
    private void openDialogForGetPin() {
        // A new dialog is built on every tap and kept in loginDialog so that the "forgetPassword"
        // branch of getResponse can dismiss it.
        loginDialog = new AlertDialog.Builder(this).create();
        View v = LayoutInflater.from(this).inflate(R.layout.layout_dialog_forget_pin, null);
        //Setting the view of the dialog to our newly inflated view
        loginDialog.setView(v);
        //initialize the layout objects
        email = v.findViewById(R.id.input_email);
        // The email and mobile fields are repointed at this dialog's inputs because
        // isValidForgrtFeild reads the fields, not local views.
        mobile = v.findViewById(R.id.input_mobile);

        TextView submit = v.findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String emailValue = email.getText().toString();
                String mobileValue = mobile.getText().toString();

                if (isValidForgrtFeild()) {
                    String iv = CryptLib.generateRandomIV(16);

                    JSONObject obj = new JSONObject();

                    try {
                        obj.put("Mobile", mobileValue);
                        obj.put("Email", emailValue);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (ConnectionDetector.isConnectingToInternet(context)) {
                        // Sent under the "forgetPassword" tag; getResponse closes the dialog for
                        // both status "1" and status "0".
                        new CommonAsyncTask(context).forgetPassword(iv,  encryptedData, "forgetPassword");

                    } else {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });
        loginDialog.setCancelable(true);
        loginDialog.show();
    }

    //otp dailog
    private void openOtpDialog() {
        // Held in the dialog field so getResponse can dismiss it after a successful login and can
        // avoid opening a second copy when an OTP is resent.
        dialog = new Dialog(this, R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_dialog);
        dialog.show();
        et_otpNo = dialog.findViewById(R.id.et_otp);
        Button btn_countinue = dialog.findViewById(R.id.countinue);
        Button btn_resend_otp = dialog.findViewById(R.id.resendOtp);
        chkIos = dialog.findViewById(R.id.chkIos);
        ImageView cancel = dialog.findViewById(R.id.cancel);

        btn_resend_otp.setVisibility(View.VISIBLE);

        chkIos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only updates the field; the value is sent the next time loginProcess runs.
                logoutVal = isChecked ? 1 : 0;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_countinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The OTP is read into strOtp before validation because loginProcess takes it from
                // the field.
                strOtp = et_otpNo.getText().toString();

                if (isValidotp()) {
                    loginProcess();
                }

            }
        });

        btn_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending reuses the username and password from the last login click, not
                // whatever the main fields hold now.
                SendOtp();
            }
        });
    }

    @Override
    public void getResponse(Object data, String type) {
        if (type.equalsIgnoreCase("login")) {
            DataForLogin loginData = (DataForLogin) data;
            String status = loginData.getStatus();
            if (status.equalsIgnoreCase("1")) {
                dialog.dismiss();
                String encrytdata = loginData.getData();

                // The reply carries its own IV, which must be used for decryption instead of the
                // one sent with the request.
                String iv = loginData.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(encrytdata, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The decrypted text is parsed as JSON and mapped onto LoginDataAfterDecryption
                // before it is stored.
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                LoginDataAfterDecryption loginDataAfterDecryption = gson.fromJson(mJson,
                        LoginDataAfterDecryption.class);

                // store login data in shared preferences
                String json = AppController.getInstance().getGson().toJson(loginDataAfterDecryption);

                // commit writes synchronously, so the read just below sees the new "user_json",
                // and roleId comes from that stored copy.
                AppController.getInstance().getPreferenceEditor().putString("user_json", json).commit();

                if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                    String stjson = AppController.getInstance().getPreference().getString("user_json", "");
                    LoginDataAfterDecryption loginData1 = AppController.getInstance().getGson().
                            fromJson(stjson, LoginDataAfterDecryption.class);
                    roleId = loginData1.getRoleId();
                }
                // Role ids map to screens: 6 goes to ERechargeNewActivity, 3 to MDistributorHome,
                // 4 to DistributorMainActivity and 5 to FosPanelMainActivity; each branch finishes
                // the login screen. Any other id leaves the user here with the OTP dialog already
                // closed.
                if (roleId == 6) {
                    Intent intent = new Intent(context, ERechargeNewActivity.class);
                    startActivity(intent);
                    finish();
                } else if (roleId == 3) {
                    Intent intent = new Intent(context, MDistributorHome.class);
                    startActivity(intent);
                    finish();
                } else if (roleId == 4) {
                    Intent intent = new Intent(context, DistributorMainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (roleId == 5) {
                    Intent intent = new Intent(context, FosPanelMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(context, loginData.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (type.equalsIgnoreCase("forgetPassword")) {
            DataForLogin forgotPasswordData = (DataForLogin) data;

            if (forgotPasswordData.getStatus().equalsIgnoreCase("1")) {
                loginDialog.dismiss();
                Toast.makeText(context, forgotPasswordData.getMessage(), Toast.LENGTH_LONG).show();
            } else if (forgotPasswordData.getStatus().equalsIgnoreCase("0")) {
                loginDialog.dismiss();
                Toast.makeText(context, forgotPasswordData.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
        else if (type.equalsIgnoreCase("otp")) {
            OtpData otpData = (OtpData) data;

            if (otpData.getStatus().equalsIgnoreCase("1")) {
                // When a resend succeeds while the dialog is already showing, it is kept open and
                // only the toast appears.
                if (dialog == null || !dialog.isShowing()) {
                    openOtpDialog();
                }
                Toast.makeText(context, otpData.getMessage(), Toast.LENGTH_LONG).show();
            } else if (otpData.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, otpData.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }
}
