/*
 * Collects a new distributor's details in a form, validates them and sends them as an encrypted
 * request; a contact picker can fill the mobile field. Submitting runs isValid, then
 * addDistributorProcess builds and encrypts the JSON body into the iv and encryptedData fields,
 * and addDistributor sends them under the label "addDistributor". getResponse runs when the
 * request completes; it decrypts the reply, shows its message and on success moves to
 * MDistributorHome. The user id and token in every request come from stored login JSON, read once
 * in onCreate.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForDistributorAdd;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.Validations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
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

public class AddMDistributorActivity extends AppCompatActivity implements ApiResponse {

    /**
     * Written by addDistributorProcess and read by addDistributor right after; each submit
     * overwrites both.
     */
    String iv;
    String encryptedData;
    private String decryptedData;
    Context context;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.checkb)
    CheckBox checkb;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_ammount)
    EditText inputAmmount;
    @BindView(R.id.input_moblie)
    EditText inputMoblie;
    @BindView(R.id.input_email)
    EditText inputEmail;
    @BindView(R.id.input_address)
    EditText inputAddress;
    @BindView(R.id.input_margin_rates)
    EditText inputMarginRates;
    @BindView(R.id.input_key_limits)
    EditText inputKeyLimits;
    private int uid;
    private String token;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distributor_main);
        ButterKnife.bind(this);
        context = this;
        // Limits the mobile field to 10 characters; the limit also applies to text set from a
        // picked contact.
        inputMoblie.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // When no login JSON is stored, uid stays 0 and token stays null.
        getUserData();
    }

    /**
     * One handler serves both views and switches on the clicked view's id.
     */
    @OnClick({R.id.login,R.id.img_contact})
    public void submit(View v) {
        switch (v.getId()){
            case R.id.img_contact:
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(i, REQUEST_CODE_PICK_CONTACTS);
                break;
            case R.id.login:
                // Nothing is sent unless every field passes validation.
                if (isValid()) {
                    addDistributorProcess();
                }
                break;
        }
    }
    private void addDistributorProcess() {
        String name =inputName.getText().toString();
        // The text of inputAmmount is sent under the CompanyName key.
        String companyName=inputAmmount.getText().toString();
        String mobile=inputMoblie.getText().toString();
        String email=inputEmail.getText().toString();
        String address=inputAddress.getText().toString();
        String marginRates=inputMarginRates.getText().toString();
        String keyLimits=inputKeyLimits.getText().toString();
        // A new 16-character IV for each request; it travels with the ciphertext.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", uid);
            jsonObject.put("Name", name);
            jsonObject.put("CompanyName", companyName);
            jsonObject.put("Mobile", mobile);
            jsonObject.put("Email", email);
            jsonObject.put("Address", address);
            // KitLimit is filled from inputKeyLimits, and MarginRate from inputMarginRates.
            jsonObject.put("KitLimit", keyLimits);
            jsonObject.put("MarginRate", marginRates);
            // Always sent as the string "true", not a JSON boolean.
            jsonObject.put("IsOnFlatMargin", "true");
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If encryption throws, the error is only logged and encryptedData keeps any earlier
            // value, which addDistributor still sends.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addDistributor();
    }
    /**
     * Sends under the label "addDistributor", which getResponse matches. When offline it only
     * shows a toast.
     */
    void addDistributor() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).addDistributor(iv, encryptedData, "addDistributor");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userDataJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption user = AppController.getInstance().getGson().fromJson(userDataJson, LoginDataAfterDecryption.class);
            uid = user.getUserId();
            user.getMobile();
            token = user.getToken();
        }
    }
    /**
     * Checks run in form order and stop at the first failure. The mobile and email fields use
     * format checks, and the others only need to be non-empty.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(inputName)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputAmmount)) {
            return false;
        }
        if (!Validations.isValidMobile(inputMoblie)) {
            return false;
        }
        if (!Validations.isValidEmail(inputEmail)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputAddress)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputMarginRates)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(inputKeyLimits)) {
            return false;
        }
        return true;
    }
    /**
     * Status "1" is success, and status "0" shows the server's message. Any other status, or
     * another label, is ignored.
     */
    @Override
    public void getResponse(Object obj, String label) {
        if (label.equalsIgnoreCase("addDistributor")) {
            DataForOperator dataForOperator = (DataForOperator) obj;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String data = dataForOperator.getData();
                String iv = dataForOperator.getIv();
                try {
                    // Decrypts with the IV returned in the reply.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(decryptedData);

                Gson gson = new Gson();
                // Parses the decrypted JSON into DataForDistributorAdd only to show its message.
                DataForDistributorAdd distributor = gson.fromJson(jsonElement, DataForDistributorAdd.class);
                String msg = distributor.getMessage();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, MDistributorHome.class);
                startActivity(intent);
                // Finishing removes the form from the back stack, so Back from the home screen
                // does not return to it.
                finish();
            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case (REQUEST_CODE_PICK_CONTACTS):
                if (resultCode == Activity.RESULT_OK) {

                    Uri contactData = data.getData();
                    // Reads the picked contact's id and HAS_PHONE_NUMBER flag; a contact without a
                    // number leaves the field unchanged.
                    Cursor c =  managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {

                        String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone =c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        if(hasPhone.equalsIgnoreCase("1")){
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
                            // Only the first phone row's "data1" column is used.
                            phones.moveToFirst();
                            String cNumber=phones.getString(phones.getColumnIndex("data1"));
                            phones.close();

                            // Drop the leading zero or the country code prefix and all whitespace
                            if(cNumber.startsWith("0")){
                                // For example, "0 98765 43210" becomes "9876543210"; anything
                                // longer than 10 characters is cut by the field's length filter.
                                String replace= cNumber.substring(1,cNumber.length());
                                inputMoblie.setText(replace.replaceAll("\\s+",""));
                            }else if(cNumber.startsWith("+")){
                                // The "+" and the next two characters are dropped, so "+12 3456
                                // 7890" becomes "34567890".
                                String replace= cNumber.substring(3,cNumber.length());
                                inputMoblie.setText(replace.replaceAll("\\s+",""));
                            }else{
                                inputMoblie.setText(cNumber.replaceAll("\\s+",""));
                            }

                        }

                    }
                }
                break;
        }
    }
}
