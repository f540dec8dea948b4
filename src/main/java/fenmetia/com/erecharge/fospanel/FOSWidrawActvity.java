/*
 * Runs the withdraw screen: it collects an amount and a remark, sends them encrypted to the server
 * and reacts to the reply. onCreate reads the source user id and a caller tag from the intent,
 * then loads the logged-in user's id and token from stored preferences. A tap on the login view
 * validates the inputs, builds a JSON request, encrypts it with a fresh IV and hands it to
 * CommonAsyncTask under the tag "makerecharge". The reply comes back through getResponse. On
 * success a non-cancelable dialog shows the server message, and its button navigates according to
 * the caller tag.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.SquareImageView;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.Validations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class FOSWidrawActvity extends AppCompatActivity implements
        ApiResponse {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_ammount)
    EditText inputAmmount;
    @BindView(R.id.input_operator)
    EditText inputOperator;

    @BindView(R.id.login)
    TextView login;


    @BindView(R.id.float_back)
    ImageView floatBack;
    /**
     * token comes from the stored login data. message holds the latest success text that the
     * dialog displays.
     */
    private String token, message;
    /**
     * submit sets these just before validation, and inintView then reads them when it builds the
     * request.
     */
    private String remark, ammount;
    private String encryptedData;
    private Context context;
    /**
     * A new 16-character IV is made for each request and passed along with the ciphertext.
     */
    private String iv;
    /**
     * uid stays 0 and token stays null when no user JSON is stored.
     */
    private int uid;
    /**
     * Sent in the request as UserID_From.
     */
    private String userId;

    /**
     * Caller tag that decides where the success dialog's button navigates.
     */
    private String dataforgoinListMain;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.opratorImage)
    SquareImageView opratorImage;
    @BindView(R.id.layout_dashboard)
    LinearLayout layoutDashboard;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.general_appbar)
    AppBarLayout generalAppbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widraw_actvity);
        ButterKnife.bind(this);
        context = FOSWidrawActvity.this;
        // If the extras are missing, userId and the caller tag stay null.
        Intent i = getIntent();
        if (i != null) {
            userId = i.getStringExtra("userId");
            dataforgoinListMain = i.getStringExtra("FosRetailerList");

        }
        getUserData();

    }


    /**
     * Parses the stored "user_json" preference into the login model with Gson. If nothing is
     * stored, uid and token keep their defaults; the header title is set in either case.
     */
    private void getUserData() {

        String userData = AppController.getPreferences("user_json", "");
        if (!userData.equalsIgnoreCase("")) {

            String json = (AppController.getInstance().getPreference().getString("user_json", ""));
            LoginDataAfterDecryption loginDatas = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            uid = loginDatas.getUserId();
            token = loginDatas.getToken();
        }
        operatorName.setText("Withdraw");

    }

    /**
     * Both bound views come here; the view id decides between sending the withdrawal and going
     * back.
     */
    @OnClick({R.id.login, R.id.float_back})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.login:
                ammount = inputAmmount.getText().toString();
                remark = inputOperator.getText().toString();
                // The request is built only when isValid passes, so an empty amount or remark
                // sends nothing.
                if (isValid()) {
                    inintView();
                }
                break;

            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Order matters: the IV must exist before encryption, and both iv and encryptedData must be
     * set before getOperatorData passes them on.
     */
    private void inintView() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the object keeps whatever keys were already put.
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("UserID_From", userId);
            jsonObject.put("Amount", ammount);
            jsonObject.put("Remark", remark);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Encrypts the JSON text with a 16-character key derived through SHA256 and the IV
            // generated above.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }

    private void getOperatorData() {
        // With no connection, only a toast is shown. The prepared data is not sent, and the next
        // tap makes a new IV.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).commonWidraw(iv, encryptedData, "makerecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The amount and the remark fields have to be non-empty.
     */
    private boolean isValid() {

        if (!Validations.isFieldNotEmpty(inputAmmount)) {

            return false;
        }
        if (!Validations.isFieldNotEmpty(inputOperator)) {

            return false;
        }
        return true;
    }

    /**
     * Handles only the "makerecharge" tag. Status "1" opens the success dialog, "0" shows the
     * server message in a toast, and any other status or tag is ignored.
     */
    @Override
    public void getResponse(Object response, String responseTag) {

        if (responseTag.equalsIgnoreCase("makerecharge")) {
            DataForOperator data = (DataForOperator) response;
            if (data.getStatus().equalsIgnoreCase("1")) {
                message = data.getMessage();
                openPopup();
            } else if (data.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The dialog is non-cancelable, so it closes only through its button. "FosMainList" returns to
     * the panel's main screen, "FOSRList" opens the retailer list with pages 1 to 10, and any
     * other tag leaves the dialog open.
     */
    private void openPopup() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(FOSWidrawActvity.this).create();
        LayoutInflater inflater = LayoutInflater.from(FOSWidrawActvity.this);
        View dialogLayout = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(dialogLayout);
        TextView login = dialogLayout.findViewById(R.id.login);
        TextView rechargestatus = dialogLayout.findViewById(R.id.rechargestatus);
        rechargestatus.setText(message);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataforgoinListMain.equalsIgnoreCase("FosMainList")) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), FosPanelMainActivity.class));
                    finish();
                } else if (dataforgoinListMain.equalsIgnoreCase("FOSRList")) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), FosRetailerActvity.class).putExtra("startpage", "1").putExtra("endpage", "10"));
                    finish();
                }

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Always opens the panel's main screen and finishes, instead of returning to whatever started
     * this activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, FosPanelMainActivity.class));
        finish();
    }

    /**
     * Makes the toolbar the action bar with a white title and an up arrow, and turns the arrow
     * back on whenever the fragment back stack changes.
     */
    private Toolbar getToolbar() {

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        });
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow uses the superclass back behaviour, which skips the overridden
        // onBackPressed that opens the main screen.
        if (id == android.R.id.home) {

            super.onBackPressed();
        }
        // Returns true for every item, which marks it as handled.
        return true;
    }
}
