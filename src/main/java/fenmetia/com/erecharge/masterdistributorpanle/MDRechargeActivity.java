/*
 * Sends a mobile recharge for a number that arrives in the launching intent or is picked from the
 * contacts. On the login click, submit reads the number, amount and remark fields and isValid
 * checks them. inintView then puts them with the stored user id and token into a JSON object,
 * encrypts it under a fresh IV, and hands it to CommonAsyncTask tagged "makerecharge". getResponse
 * handles the reply: on status "1" it splits the message at periods and opens a dialog that cannot
 * be cancelled, and its button returns to the screen named by the "dataforgoinListMain" extra.
 * getUserData runs in onCreate, so uid and token are set before any request.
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

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class MDRechargeActivity extends AppCompatActivity implements ApiResponse {

    private Context context;
    private String message;
    /**
     * Text before the first period of a successful reply's message, shown as the status line in
     * openPopup.
     */
    private String message1 = "";
    /**
     * Second period-separated token of a successful reply's message, shown in the dialog's
     * transaction field.
     */
    private String rechargeId = null;
    /**
     * Passed with the contact picker intent and matched in onActivityResult to recognise its
     * result.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_username)
    EditText inputUsername;
    @BindView(R.id.input_ammount)
    EditText inputAmmount;
    @BindView(R.id.input_operator)
    EditText inputOperator;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.layout_dashboard)
    LinearLayout layoutDashboard;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.general_appbar)
    AppBarLayout generalAppbar;
    /**
     * Read from the number field on each login click, then used both in the encrypted request and
     * in the success dialog.
     */
    private String mobileNo;
    /**
     * Amount as typed, kept as a String and sent as the "Amount" value.
     */
    private String ammount;
    /**
     * Taken from the inputOperator field and sent as the "Remark" value.
     */
    private String remark;
    /**
     * Token and uid come from the stored login JSON. They keep their defaults, null and 0, when no
     * "user_json" preference exists.
     */
    private String token;
    private int uid;
    /**
     * Set together in inintView and read by getOperatorData, so each request carries the IV it was
     * encrypted with.
     */
    private String iv;
    private String encryptedData;
    private String mobileNumber;
    /**
     * Screen key that the success dialog's button compares to choose where to go. It is null when
     * the extra is absent.
     */
    String source;
    private String roleid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdrecharge2);
        ButterKnife.bind(this);
        context = MDRechargeActivity.this;
        Intent mIntent = getIntent();
        if (mIntent != null) {

            // Only the "mobile" extra fills a view. The role id is stored but not read anywhere in
            // this class.
            mobileNumber = mIntent.getStringExtra("mobile");
            roleid = mIntent.getStringExtra("roleId");
            source = mIntent.getStringExtra("dataforgoinListMain");
        }
        inputUsername.setText(mobileNumber);
        // Must run before any submit, because inintView puts uid and token into the request.
        getUserData();
    }

    /**
     * Sends the current iv and encryptedData pair. When offline it only shows a toast, and the
     * fields are kept so the user can tap again.
     */
    private void getOperatorData() {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).makeRechargeDistributor(iv, encryptedData, "makerecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the toolbar the action bar with a white title and the up arrow. The up arrow is
     * switched on again whenever the fragment back stack changes.
     */
    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {

                    @Override
                    public void onBackStackChanged() {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                });
        return toolbar;
    }

    /**
     * Parses the saved "user_json" preference into LoginDataAfterDecryption, but only when it is
     * non-empty. Otherwise uid and token keep their current values.
     */
    private void getUserData() {

        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference()
                    .getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();

        }
    }

    /**
     * Builds and encrypts the recharge request, then sends it. A new 16-character IV is made on
     * every call, so two identical submissions give different ciphertexts.
     */
    private void inintView() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("MobileNoTo", mobileNo);
            jsonObject.put("Amount", ammount);
            jsonObject.put("Remark", remark);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Uses the same key derivation, CryptLib.SHA256 with length 16, that MDSearchActivity
            // uses to decrypt its reply.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getOperatorData();
    }

    /**
     * The home arrow opens MDistributorHome and finishes this screen. Every item returns true, so
     * no menu selection is passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            startActivity(new Intent(context, MDistributorHome.class));
            finish();
        }
        return true;
    }

    /**
     * Checks the number, remark and amount fields in that order and returns false at the first one
     * Validations reports as empty.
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

    /**
     * Shows the result of a successful recharge using message1, ammount, mobileNo and rechargeId,
     * so getResponse must set those before calling it.
     */
    private void openPopup() {
        final AlertDialog dialog = new AlertDialog.Builder(MDRechargeActivity.this).create();
        View alertLayout = LayoutInflater.from(MDRechargeActivity.this).inflate(R.layout.dialog_otp_registration_login, null);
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
                // Each branch dismisses the dialog, opens the matching screen and finishes. If
                // source matches none of the three keys, the click does nothing and the dialog
                // stays open.
                if (source.equalsIgnoreCase("HomeRechergeWidraw")){
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), MDistributorHome.class));
                    finish();

                }
                else if(source.equalsIgnoreCase("RetailerList")){
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), RetailerListActivity.class));
                    finish();
                }

                else if(source.equalsIgnoreCase("distributorList")){
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), MDistributorListActivity.class));
                    finish();
                }
            }
        });
        dialog.show();
        // Because of this, back and outside taps do not close the dialog; only its button leaves
        // it.
        dialog.setCancelable(false);
    }

    /**
     * One handler serves three views, bound by ButterKnife and told apart by view id.
     */
    @OnClick({R.id.login, R.id.img_contact, R.id.float_back})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.login:
                // The fields are read before validation so that inintView and openPopup see the
                // values present at the time of the click.
                ammount = inputAmmount.getText().toString();
                mobileNo = inputUsername.getText().toString();
                remark = inputOperator.getText().toString();
                if (isValid()) {
                    inintView();
                }
                break;
            case R.id.img_contact:
                // Opens the system contact picker. The chosen contact comes back through
                // onActivityResult under REQUEST_CODE_PICK_CONTACTS.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);
                break;

            case R.id.float_back:
                startActivity(new Intent(context, MDistributorHome.class));
                finish();
                break;
        }
    }

    /**
     * Back always leads to MDistributorHome rather than to the screen that launched this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, MDistributorHome.class));
        finish();
    }

    /**
     * Fills the number field from a picked contact, using that contact's first phone row.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (REQUEST_CODE_PICK_CONTACTS):

                    // A cancelled pick gives a result other than RESULT_OK, and the number field
                    // is then left untouched.
                    if (resultCode == Activity.RESULT_OK) {
                        Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    // The contact URI returned by the picker points at one contact, so only the
                    // first row is read.
                    if (c.moveToFirst()) {

                        String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        // HAS_PHONE_NUMBER is "1" when the contact has at least one number.
                        // Otherwise nothing is filled in.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
                            phones.moveToFirst();
                            String cNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            // drop a leading 0 or a "+" with its two-digit country code
                            if (cNumber.startsWith("0")) {
                                // For example, "0 98765 43210" becomes "98765 43210" and then
                                // "9876543210".
                                cNumber = cNumber.substring(1, cNumber.length());
                                cNumber = cNumber.replaceAll("\\s+", "");
                                cNumber = cNumber.trim();
                                inputUsername.setText(cNumber);
                            } else if (cNumber.startsWith("+")) {
                                // Removes the "+" and the next two characters. For example, "+91
                                // 98765 43210" becomes " 98765 43210" and then "9876543210".
                                cNumber = cNumber.substring(3, cNumber.length());
                                cNumber = cNumber.replaceAll("\\s+", "");
                                cNumber = cNumber.trim();
                                inputUsername.setText(cNumber);
                            } else if (cNumber.startsWith("")) {
                                // Keeps the whole number and only strips its whitespace.
                                cNumber = cNumber.substring(0, cNumber.length());
                                cNumber = cNumber.replaceAll("\\s+", "");
                                cNumber = cNumber.trim();
                                inputUsername.setText(cNumber);
                            }

                        }
                    }

                }
                break;

        }
    }

    /**
     * Handles only "makerecharge" replies. A status other than "1" or "0" is ignored.
     */
    @Override
    public void getResponse(Object result, String RequestName) {
        if (RequestName.equalsIgnoreCase("makerecharge")) {
            DataForOperator operatorData = (DataForOperator) result;
            if (operatorData.getStatus().equalsIgnoreCase("1")) {
                message = operatorData.getMessage();
                // A success message must contain at least two period-separated parts. For example,
                // "Recharge successful.TXN123" gives message1 "Recharge successful" and rechargeId
                // "TXN123", while a message with no period makes the second nextToken throw
                // NoSuchElementException.
                StringTokenizer tokens = new StringTokenizer(message, ".");
                message1 = tokens.nextToken();
                rechargeId = tokens.nextToken();
                openPopup();

            } else if (operatorData.getStatus().equalsIgnoreCase("0")) {
                // On status "0", the server's message is shown as a long toast and the form stays
                // filled for another try.
                Toast.makeText(context, operatorData.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
}
