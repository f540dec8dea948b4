/*
 * Lets the master distributor withdraw an amount from another account. That account comes in the
 * launching intent, and the logged-in user's id and token come from stored preferences in
 * getUserData. A tap on the submit button checks the amount and remark, builds a JSON payload,
 * encrypts it with a fresh IV and hands the IV and ciphertext to CommonAsyncTask. The task calls
 * back getResponse, which on success keeps the reply message and opens a dialog. The dialog's
 * button then opens the screen named by dataforgoinListMain and closes this one.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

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

/**
 * Withdraws balance from a distributor or retailer below the master distributor (Common/Withdraw),
 * shaped after WidrawActvity. The reply appears in a dialog that returns to the list of the row.
 */
public class MDWidrawActvity extends AppCompatActivity implements ApiResponse
{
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
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.layout_dashboard)
    LinearLayout layoutDashboard;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.general_appbar)
    AppBarLayout generalAppbar;
    //userData
    private int uid;
    /**
     * dataforgoinListMain comes only from the launching intent. It picks where the success dialog
     * returns to.
     */
    private String remark, userId, iv, token, encryptedData,dataforgoinListMain,message,ammount;
    private Context context;

    /**
     * Back always restarts MDistributorHome and closes this screen, whichever screen
     * launched it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(context,MDistributorHome.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widraw_actvity);
        ButterKnife.bind(this);
        // context is set before getUserData and before any click can happen, because the toasts,
        // the intents and CommonAsyncTask all use it.
        context = this;
        Intent i = getIntent();
        // userId is the account sent as UserID_From. It is separate from uid, which is the
        // logged-in user read from preferences.
        if (i != null) {
            userId = i.getStringExtra("userId");
            dataforgoinListMain = i.getStringExtra("dataforgoinListMain");
        }
        // Must run after ButterKnife.bind, because it writes to operatorName.
        getUserData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes to MDistributorHome just as onBackPressed does, not back to
        // the screen that launched this one.
        if (id == android.R.id.home) {
            startActivity(new Intent(context,MDistributorHome.class));
            finish();
        }
        // Returns true for every item, so no item falls through to default handling.
        return true;
    }

    @OnClick({R.id.login, R.id.float_back})
    public void submit(View view) {
        // One handler serves both bound views, and ButterKnife passes in the view that was tapped.
        switch (view.getId()) {
            case R.id.login:
                // Both fields are read on every tap, so the request always carries the current
                // text.
                ammount = inputAmmount.getText().toString();
                remark = inputOperator.getText().toString();
                if (isValid()) {
                    // Runs only when isValid passes, so an empty amount or remark never reaches a
                    // request.
                    inintView();
                }
                break;
            case R.id.float_back:
                startActivity(new Intent(context,MDistributorHome.class));
                finish();
                break;
        }
    }

    /**
     * Installs toolbar as the support action bar with a white title and an up arrow. It turns the
     * arrow on again at every fragment back-stack change.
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

    private void getUserData() {
        // The stored user JSON is parsed only when it is non-empty. Otherwise uid stays 0 and
        // token stays null, and those values go into the request.
        if (!(AppController.getPreferences("user_json", "").equalsIgnoreCase(""))) {
            String userData = AppController.getInstance().getPreference().getString("user_json", "");
            // Gson maps the stored JSON onto LoginDataAfterDecryption, and only the user id and
            // the token are kept from it.
            LoginDataAfterDecryption loginUserData = AppController.getInstance().getGson().fromJson(userData, LoginDataAfterDecryption.class);
            uid = loginUserData.getUserId();
            token = loginUserData.getToken();
        }
        operatorName.setText("Withdraw");
    }

    /**
     * Both checks always run, and the result is false if either field is empty. The amount is
     * checked only for being empty here, not for being a number.
     */
    private boolean isValid() {
        boolean valid = true;
        if (!Validations.isFieldNotEmpty(inputAmmount))
        {
            valid = false;
        }
        if (!Validations.isFieldNotEmpty(inputOperator))
        {
            valid = false;
        }
        return valid;
    }

    private void inintView() {
        // A fresh 16-character IV is made for every submission. The same iv is sent alongside the
        // ciphertext so the receiver can decrypt it.
        iv = CryptLib.generateRandomIV(16);
        // userId carries the numeric uid, UserID_From carries the string from the intent, and
        // Amount carries the typed text unchanged rather than a number.
        JSONObject transactions = new JSONObject();
        try {
            transactions.put("userId", uid);
            transactions.put("UserID_From", userId);
            transactions.put("Amount",ammount);
            transactions.put("Remark",remark);
            transactions.put("Token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encryptedDataRoot = null;
        try {
            // The key comes from CryptLib.SHA256 with length 16. If either exception is caught,
            // encryptedData ends up null and the request below is still made.
            encryptedDataRoot = DataEncrtDecrypt.getEncryptedData(String.valueOf(transactions),
                    CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv
            );
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        encryptedData = encryptedDataRoot;
        // getOperatorData reads iv and encryptedData from the fields, so both must be assigned
        // before this call.
        getOperatorData();
    }

    private void getOperatorData() {

        // Without a connection only a toast is shown and nothing is sent. The user can tap again
        // later, and a new IV and payload are built then.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            // The tag "makerecharge" must match the one getResponse checks, or the reply is
            // ignored.
            commonAsyncTask.commonWidraw(iv, encryptedData, "makerecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Callback for CommonAsyncTask results. Status "1" shows the dialog, "0" shows a toast, and
     * any other status is silently ignored.
     */
    @Override
    public void getResponse(Object object, String tag) {
        if (tag.equalsIgnoreCase("makerecharge")) {
            DataForOperator data = (DataForOperator) object;
            if (data.getStatus().equalsIgnoreCase("1")) {
                // Kept in a field because openPopup reads message rather than taking it as a
                // parameter.
                message = data.getMessage();
                openPopup();
            } else if (data.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The dialog cannot be cancelled, so its button is the only way out. dataforgoinListMain must
     * be non-null here. If it matches none of the three values, the tap does nothing and the
     * dialog stays open.
     */
    private void openPopup() {
                // The view is inflated with a null parent because the AlertDialog supplies its own
                // container through setView.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.dialog_otp_registration_login, null);
                dialog.setView(dialogView);

                // This login is the button inside the dialog's inflated view, not the activity's
                // bound login field.
                TextView login = dialogView.findViewById(R.id.login);
                TextView messageTv = dialogView.findViewById(R.id.rechargestatus);

                messageTv.setText(message);

                login.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // For example, an extra of "RetailerList" reopens RetailerListActivity.
                        // Matching ignores case, so "retailerlist" leads there too.
                        if (dataforgoinListMain.equalsIgnoreCase("HomeRechergeWidraw")) {
                            dialog.dismiss();
                            startActivity(new Intent(getApplicationContext(), MDistributorHome.class));
                            finish();
                        } else if (dataforgoinListMain.equalsIgnoreCase("RetailerList")) {
                            dialog.dismiss();
                            startActivity(new Intent(getApplicationContext(), RetailerListActivity.class));
                            finish();
                        } else if (dataforgoinListMain.equalsIgnoreCase("distributorList")) {
                            dialog.dismiss();
                            startActivity(new Intent(getApplicationContext(), MDistributorListActivity.class));
                            finish();
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
}
