/*
 * Sends a recharge to a retailer's mobile number. The user types the number or picks it from
 * contacts, enters an amount and a remark, and taps login. submit copies the inputs into fields,
 * isValid checks that all three are non-empty, and inintView encrypts a JSON request with a fresh
 * IV and sends it under the tag "makerecharge". getResponse splits a successful message into
 * status text and a recharge id and opens a dialog that cannot be cancelled. Its button returns to
 * FosPanelMainActivity in a cleared task. A status of "0" shows the server's message instead.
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
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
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

public class RechargerFosRetailerActvity extends AppCompatActivity implements ApiResponse {

    /**
     * submit sets ammount, mobileNo and remark, which inintView and openPopup then read.
     * getResponse sets message1 and rechargeId just before openPopup displays them.
     */
    private String encryptedData,iv, ammount, mobileNo, remark, message, message1, rechargeId, token;
    private Context context;
    /**
     * Marks the contact picker's result so that onActivityResult can recognise it.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private int uid;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.layout_dashboard)
    LinearLayout layoutDashboard;
    @BindView(R.id.input_username)
    EditText inputUsername;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.input_ammount)
    EditText inputAmmount;
    @BindView(R.id.input_operator)
    EditText inputOperator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Without a connection only a toast appears, and no reply ever reaches getResponse.
     */
    private void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context))
            new CommonAsyncTask(context).rechargeFosRetailer(iv,encryptedData, "makerecharge");
        else
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

    }



    /**
     * Makes the toolbar the action bar with a white title and an up arrow, and turns the arrow on
     * again whenever the fragment back stack changes.
     */
    private Toolbar getToolbar() {
        this.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportFragmentManager()
                .addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                });
        return toolbar;
    }

    /**
     * Unlike the search screen, this reads no role id. If no user is stored, uid stays 0 and token
     * stays null, but the title is set either way.
     */
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String loginResponse = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption user = AppController.getInstance().getGson().fromJson(loginResponse, LoginDataAfterDecryption.class);
            uid = user.getUserId();

            token = user.getToken();
        }
        operatorName.setText("Recharge Retailer");

    }

    private void inintView() {
        // A new IV is made on every valid tap, so each request is encrypted under its own IV.
        iv = CryptLib.generateRandomIV(16);
        final JSONObject obj = new JSONObject();


        try {

            obj.put("userId", uid);
            obj.put("MobileNoTo", mobileNo);
            obj.put("Amount", ammount);
            // The remark is taken from the inputOperator field.
            obj.put("Remark", remark);
            obj.put("Token", token);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Uses the same key derivation as the search screen. If encryption throws, the error
            // is only printed and the old encryptedData is still sent.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getOperatorData();
    }

    /**
     * Checks the number, then the remark, then the amount, and stops at the first empty one.
     */
    private boolean isValid() {


        if (!Validations.isFieldNotEmpty(inputUsername))
            return false;
        else if (!Validations.isFieldNotEmpty(inputOperator))
            return false;
        else if (!Validations.isFieldNotEmpty(inputAmmount))
            return false;
        else
            return true;

    }

    @OnClick({R.id.img_contact, R.id.login, R.id.float_back})
    public void submit(View view) {
        switch (view.getId()) {


            case R.id.float_back:
                onBackPressed();
                break;
            case R.id.login:
                // The fields are overwritten on every tap, including taps that then fail
                // validation.
                ammount = inputAmmount.getText().toString();
                mobileNo = inputUsername.getText().toString();
                remark = inputOperator.getText().toString();


                // Nothing blocks a second tap while a request is pending, so each valid tap sends
                // its own recharge request.
                if (isValid())
                    inintView();

                break;
            case R.id.img_contact:
                // The picker returns the chosen contact's Uri to onActivityResult under
                // REQUEST_CODE_PICK_CONTACTS.
                final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharger_fos_retailer_actvity);
        ButterKnife.bind(this);
        context = RechargerFosRetailerActvity.this;
        // Nothing is sent when the screen opens. A request goes out only from a valid tap on
        // login.
        getUserData();

    }

    @Override
    public void getResponse(Object response, String tag) {

        if (tag.equalsIgnoreCase("makerecharge")) {

            DataForOperator responseData = ((DataForOperator) response);
            // Statuses other than "1" and "0" give the user no feedback.
            if (responseData.getStatus().equalsIgnoreCase("1")) {
                message = responseData.getMessage();
                // the message carries the status text and the recharge id, separated by "."
                StringTokenizer tokens = new StringTokenizer(message, ".");
                // Only the first two tokens are used, so "Done.R123" gives "Done" and "R123". A
                // message without a "." makes the second nextToken throw NoSuchElementException,
                // and the popup never opens.
                message1 = tokens.nextToken();
                rechargeId = tokens.nextToken();
                openPopup();

            } else if (responseData.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, responseData.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case REQUEST_CODE_PICK_CONTACTS:
                // If the picker is cancelled, the number field keeps its current text.
                if ((resultCode == RESULT_OK)) {
                    Uri contactUri = data.getData();
                    // managedQuery leaves the cursor's lifetime to the activity, which is why only
                    // the phones cursor is closed here.
                    Cursor cursor = managedQuery(contactUri, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(cursor
                                .getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

                        if (hasPhone.equalsIgnoreCase("1")) {
                            // The selection matches on the contact's id, and only the first phone
                            // row is read.
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            phones.close();
                            // A number starting with neither "0" nor "+" only loses its
                            // whitespace.
                            if (number.startsWith("0")) {
                                // For example, "0 98765 43210" loses its leading "0" here and its
                                // spaces on the next line, leaving "9876543210".
                                number = number.substring(1, number.length());
                                String finalNumber = number.replaceAll("\\s+", "");
                                inputUsername.setText(finalNumber);


                            } else if (number.startsWith("+")) {
                                // drops a "+" and a two-digit country code
                                number = number.substring(3, number.length());
                                String finalNumber = number.replaceAll("\\s+", "");
                                inputUsername.setText(finalNumber);
                            } else {
                                inputUsername.setText(number.replaceAll("\\s+", ""));
                            }


                        }


                    }

                }
                break;
        }

    }

    /**
     * Fills the dialog from fields set earlier by submit and getResponse. Because the dialog
     * cannot be cancelled, its button is the only way out.
     */
    private void openPopup() {
        final AlertDialog alertD = new AlertDialog.Builder(RechargerFosRetailerActvity.this).create();

        LayoutInflater inflater = LayoutInflater.from(RechargerFosRetailerActvity.this);
        View view = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        alertD.setView(view);
        TextView login = view.findViewById(R.id.login);
        final TextView amountTxt = view.findViewById(R.id.amount);
        final TextView mobileno = view.findViewById(R.id.mobile_no);
        final TextView statusTxt = view.findViewById(R.id.rechargestatus);
        final TextView txnID = view.findViewById(R.id.tv_txn_no);
        amountTxt.setVisibility(View.VISIBLE);
        mobileno.setVisibility(View.VISIBLE);
        txnID.setVisibility(View.VISIBLE);
        statusTxt.setText(message1);
        amountTxt.setText("Amount : " + ammount);
        mobileno.setText("Mobile No. : " + mobileNo);
        txnID.setText(rechargeId);


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
                // CLEAR_TASK together with NEW_TASK starts FosPanelMainActivity as the root of a
                // new task and removes this screen and the ones before it.
                startActivity(new Intent(getApplicationContext(), FosPanelMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });


        alertD.setCancelable(false);
        alertD.show();


    }



    @Override
    public void onBackPressed() {

        Intent intent = new Intent(context, FosPanelMainActivity.class);
        startActivity(intent);
        finish();
    }
}
