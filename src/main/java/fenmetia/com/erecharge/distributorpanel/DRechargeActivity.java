/*
 * Sends a balance transfer to a mobile number. The user types or picks a mobile, then enters an
 * amount and a remark. A login click validates the fields, and inintView packs them with the
 * stored user id and token into JSON, encrypts it under a fresh IV and calls getOperatorData to
 * post it as "makerecharge". The reply comes back through getResponse, which splits the message
 * and opens the result dialog. inintView writes iv and encryptedData just before getOperatorData
 * reads them. Subclasses override getOperatorData to change the endpoint, and set source to choose
 * where the dialog returns.
 */
package fenmetia.com.erecharge.distributorpanel;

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
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
 * Sends balance from the distributor to the retailer or FOS of a list row (Distributor/Recharge),
 * shaped after MDRechargeActivity. The row gives the mobile and, in "dataforgoinListMain", the list
 * that the success popup returns to.
 */
public class DRechargeActivity extends AppCompatActivity implements ApiResponse {

    Context context;
    private String message;
    /**
     * Holds the text before the first "." of a success message, shown as the dialog's status line;
     * it is empty until a reply arrives.
     */
    private String message1 = "";
    /**
     * Holds the text after the first "." of a success message, shown as the transaction line; it
     * is null until then.
     */
    private String rechargeId = null;
    /**
     * Tags the contact-picker request so that onActivityResult handles only its own result.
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
    /**
     * mobileNo, ammount and remark are copied from the fields on each login click, so the dialog
     * shows the values that were sent, not any typed since.
     */
    private String mobileNo;
    private String ammount;
    private String remark;
    /**
     * token and uid are filled once by getUserData in onCreate; uid stays 0 and token null when no
     * user_json is stored.
     */
    private String token;
    private int uid;
    /**
     * Package-private so that a subclass's getOperatorData can send them; both are rewritten on
     * every submit.
     */
    String iv;
    String encryptedData;
    /**
     * Holds the "mobile" extra; it is used only to prefill the mobile field.
     */
    private String mobileNumber;
    /**
     * Chooses the screen the dialog returns to; it is read from the intent here, or fixed by a
     * subclass after super.onCreate.
     */
    String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdrecharge2);
        ButterKnife.bind(this);
        context = DRechargeActivity.this;
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mobileNumber = mIntent.getStringExtra("mobile");
            source = mIntent.getStringExtra("dataforgoinListMain");
        }
        inputUsername.setText(mobileNumber);
        operatorName.setText("Send Balance");
        // Loaded here so that uid and token are set before any submit builds a request.
        getUserData();
    }

    void getOperatorData() {

        // With no connection nothing is sent and the user sees only a toast; the next login click
        // rebuilds iv and encryptedData anyway.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).makeRechargeDistributorRetailer(iv, encryptedData, "makerecharge");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUserData() {

        // A missing or empty user_json leaves uid and token at their defaults; otherwise the
        // stored JSON is parsed into LoginDataAfterDecryption with the app's shared Gson.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference()
                    .getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();

        }
    }

    private void inintView() {
        // A new 16-character IV is made for every request and is passed alongside the ciphertext
        // it was used for.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        // The remark value comes from the inputOperator field.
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
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Sending is the last step, so the request always carries the iv and encryptedData just
        // computed.
        getOperatorData();
    }

    /**
     * Checks mobile, remark and amount in that order with Validations.isFieldNotEmpty and stops at
     * the first one that fails; no format or range check is made here.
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
        // Result dialog inflated from dialog_otp_registration_login. Its own login view shadows
        // the field of the same name and, because the dialog is made non-cancelable, it is the
        // only way out.
        final AlertDialog dialog = new AlertDialog.Builder(DRechargeActivity.this).create();
        View alertLayout = LayoutInflater.from(DRechargeActivity.this).inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(alertLayout);
        final TextView login = alertLayout.findViewById(R.id.login);
        final TextView amount = alertLayout.findViewById(R.id.amount);
        final TextView mobile_no = alertLayout.findViewById(R.id.mobile_no);
        final TextView rechargestatus = alertLayout.findViewById(R.id.rechargestatus);
        final TextView tv_txn_no = alertLayout.findViewById(R.id.tv_txn_no);
        amount.setVisibility(View.VISIBLE);
        mobile_no.setVisibility(View.VISIBLE);
        tv_txn_no.setVisibility(View.VISIBLE);
        // For a reply "Recharge successful. TXN12" the status reads "Recharge successful" and the
        // transaction line " TXN12", leading space kept; amount and mobile appear as "Amount : 50"
        // and "Mobile No. : 9876543210".
        rechargestatus.setText(message1);
        amount.setText("Amount : " + ammount);
        mobile_no.setText("Mobile No. : " + mobileNo);
        tv_txn_no.setText(rechargeId);
        login.setOnClickListener(new View.OnClickListener() {
            // Each branch dismisses the dialog, opens the chosen screen and finishes this one; a
            // source matching none of the three makes the click do nothing.
            @Override
            public void onClick(View view) {
                // Back to the list the row was in, as WidrawActvity's popup does.
                if (source.equalsIgnoreCase("DisributorHomeRechegeWidrawList")) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), DistributorMainActivity.class));
                    finish();
                } else if (source.equalsIgnoreCase("DistRetailerListRWNavigation")) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), DistributorListActivity.class));
                    finish();
                } else if (source.equalsIgnoreCase("DistFosListRWNavigation")) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), FosListActivity.class));
                    finish();
                }
            }
        });
        dialog.show();
        // Set after show and still effective, so the back key and outside taps cannot close the
        // dialog.
        dialog.setCancelable(false);
    }

    @OnClick({R.id.login, R.id.img_contact, R.id.float_back})
    public void submit(View view) {
        // One handler serves three views bound by Butter Knife, told apart by view id.
        switch (view.getId()) {
            case R.id.login:
                // The fields are copied before validation, so these members change even when
                // validation then fails.
                ammount = inputAmmount.getText().toString();
                mobileNo = inputUsername.getText().toString();
                remark = inputOperator.getText().toString();
                if (isValid()) {
                    inintView();
                }
                break;
            case R.id.img_contact:
                // The picked contact arrives in onActivityResult under REQUEST_CODE_PICK_CONTACTS.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);
                break;

            case R.id.float_back:
                startActivity(new Intent(context, DistributorMainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back, whether by the float_back button or the system key, opens DistributorMainActivity
        // anew and finishes this screen, rather than returning to whatever launched it.
        startActivity(new Intent(context, DistributorMainActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (reqCode == REQUEST_CODE_PICK_CONTACTS && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = managedQuery(contactData, null, null, null, null);
            // Only the first row for the picked contact is read.
            if (c.moveToFirst()) {
                String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // A contact with no phone number leaves the mobile field unchanged.
                if (hasPhone.equalsIgnoreCase("1")) {
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    phones.moveToFirst();
                    // "data1" is the Phone.NUMBER column, and only the contact's first number is
                    // taken.
                    String cNumber = phones.getString(phones.getColumnIndex("data1"));
                    phones.close();
                    // drop a leading 0 or a "+" with its two-digit country code
                    if (cNumber.startsWith("0")) {
                        cNumber = cNumber.substring(1);
                    } else if (cNumber.startsWith("+")) {
                        cNumber = cNumber.substring(3);
                    }
                    // Example: "+44 7700 900123" becomes " 7700 900123" after the trim above and
                    // "7700900123" once whitespace is removed; "0 98765 43210" becomes
                    // "9876543210".
                    inputUsername.setText(cNumber.replaceAll("\\s+", ""));
                }
            }
        }
    }

    @Override
    public void getResponse(Object result, String RequestName) {
        // Only replies tagged "makerecharge" are handled: status "1" opens the dialog, "0" toasts
        // the server message, and any other status does nothing.
        if (RequestName.equalsIgnoreCase("makerecharge")) {
            DataForOperator operatorData = (DataForOperator) result;
            if (operatorData.getStatus().equalsIgnoreCase("1")) {
                message = operatorData.getMessage();
                // Splits on "." so that message1 gets the text before the first dot and rechargeId
                // the next piece; anything after a second dot is dropped.
                StringTokenizer tokens = new StringTokenizer(message, ".");
                message1 = tokens.nextToken();
                rechargeId = tokens.nextToken();
                openPopup();

            } else if (operatorData.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, operatorData.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
}
