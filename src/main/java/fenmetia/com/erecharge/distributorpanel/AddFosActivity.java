/*
 * Collects a new FOS entry's details from a form, encrypts them as JSON and posts them through
 * CommonAsyncTask, then shows the server's reply. onCreate binds the views and loads the logged-in
 * user's id and token. A tap on login runs isValid, then addFOsProcess builds and encrypts the
 * payload into the iv and encryptedData fields, which addFos reads to send it. The reply comes
 * back through getResponse tagged "addDistributor"; a status of "1" is decrypted with the reply's
 * own iv and leads to DistributorMainActivity. The contact icon opens the contact picker, and
 * onActivityResult copies the first phone number, stripped of its prefix and spaces, into the
 * mobile field.
 */
package fenmetia.com.erecharge.distributorpanel;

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
import android.content.SharedPreferences;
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

public class AddFosActivity extends AppCompatActivity implements ApiResponse {
    private Context context;

    @BindView(R.id.input_name)
    EditText inputName;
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
    @BindView(R.id.checkb)
    CheckBox checkb;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    /**
     * iv and encryptedData are written by addFOsProcess and read by addFos, so they hold one
     * submission at a time. A new IV is made on every submit.
     */
    private String iv;
    private String encryptedData;
    /**
     * uid and token are filled from stored login data by getUserData. When nothing is stored they
     * stay 0 and null, and those values are what get sent.
     */
    private int uid;
    private String token;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private String decryptedData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fos);
        ButterKnife.bind(this);
        context=this;
        // Caps typed input in the mobile field at ten characters.
        inputMoblie.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        getUserData();

    }
    private void addFOsProcess() {
        String name = inputName.getText().toString();
        String mobile = inputMoblie.getText().toString();
        String emailOrMobile = inputEmail.getText().toString();
        String address = inputAddress.getText().toString();
        String marginRate = inputMarginRates.getText().toString();
        String kitLimit=inputKeyLimits.getText().toString();
        // A fresh 16-character IV is made for each request and handed to addFos along with the
        // ciphertext.
        iv = CryptLib.generateRandomIV(16);

        JSONObject obj = new JSONObject();
        // A JSONException is only printed, and the method carries on with whatever was already put
        // into the object.
        try {
            obj.put("UserId", uid);
            obj.put("Name", name);
            obj.put("Mobile", mobile);
            obj.put("Email", emailOrMobile);
            obj.put("Address", address);
            obj.put("KitLimit", kitLimit);
            obj.put("MarginRate", marginRate);
            // The flat-margin flag is always sent as the string "true"; the checkb check box is
            // not read here.
            obj.put("IsOnFlatMargin", "true");
            obj.put("Token",token);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key comes from CryptLib.SHA256 of a fixed string with length 16. getResponse
            // derives the same key to decrypt the reply, so the two calls must stay in step.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("YOUR_SECRET_KEY", 16),iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addFos();
    }

    private void addFos() {
        // check for Internet status
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // getResponse matches on the "addDistributor" tag to recognise this reply.
            new CommonAsyncTask(context).addFOsDistributor(iv,encryptedData,"addDistributor");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }
    private void getUserData() {
        //get preferences
        String checkPreference = AppController.getPreferences("user_json", "");
        // An empty value means no login JSON is stored. The value is read once through
        // AppController's helper as a presence check, then read again from SharedPreferences to be
        // parsed.
        if (!checkPreference.equalsIgnoreCase("")) {
            SharedPreferences sharedPreferences = AppController.getInstance().getPreference();
            String logindata = sharedPreferences.getString("user_json", "");
            Gson gson = AppController.getInstance().getGson();
            LoginDataAfterDecryption loginData = gson.fromJson(logindata, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token=loginData.getToken();
        }
    }

    /**
     * The checks stop at the first empty field, and Validations.isFieldNotEmpty decides what
     * counts as empty. The check box plays no part in validation.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(inputName))
            return false;
        if (!Validations.isFieldNotEmpty(inputMoblie))
            return false;
        if (!Validations.isFieldNotEmpty(inputEmail))
            return false;
        if (!Validations.isFieldNotEmpty(inputAddress))
            return false;
        if (!Validations.isFieldNotEmpty(inputMarginRates))
            return false; if (!Validations.isFieldNotEmpty(inputMarginRates))
            return false;
        if (!Validations.isFieldNotEmpty(inputKeyLimits))
            return false;

        return true;
    }

    /**
     * One handler serves both clickable views, and it tells them apart by id.
     */
    @OnClick({R.id.login, R.id.img_contact})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.login:
                if (isValid()) {
                    addFOsProcess();
                }
                break;
            case R.id.img_contact:
                // The pick result comes back to onActivityResult under REQUEST_CODE_PICK_CONTACTS.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
                break;
        }
    }

    @Override
    public void getResponse(Object obj, String classFor) {
        // Replies with any other tag are ignored.
        if (classFor.equalsIgnoreCase("addDistributor")) {
            DataForOperator dataFromResponse = (DataForOperator) obj;
            // Only the statuses "1" and "0" are handled. Any other status leaves the screen as it
            // is and shows no message.
            if (dataFromResponse.getStatus().equalsIgnoreCase("1")) {
                String dataToDecrypt = dataFromResponse.getData();
                String ivToDecrypt = dataFromResponse.getIv();
                try {
                    // The reply carries its own IV, so decryption uses that value and not the one
                    // generated for the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(dataToDecrypt, CryptLib.SHA256("YOUR_SECRET_KEY", 16), ivToDecrypt);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement element = new JsonParser().parse(decryptedData);
                Gson gson = new Gson();
                DataForDistributorAdd dataForDistributorAdd = gson.fromJson(element, DataForDistributorAdd.class);
                String message = dataForDistributorAdd.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // On success the user goes to DistributorMainActivity, and this screen is finished
                // so that Back does not return to the filled form.
                startActivity(new Intent(context, DistributorMainActivity.class));
                finish();
            } else if (dataFromResponse.getStatus().equalsIgnoreCase("0")) {
                // On failure the message comes from the outer, unencrypted response, not from
                // decrypted data.
                String message = dataFromResponse.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

        }
    }
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (REQUEST_CODE_PICK_CONTACTS):
                // A cancelled pick returns a result other than RESULT_OK and leaves the mobile
                // field unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // HAS_PHONE_NUMBER is "1" when the contact has at least one number;
                        // contacts without a number are skipped.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            // Only the first phone row is used when a contact has several. "data1"
                            // is the number column of the phone data table.
                            phones.moveToFirst();
                            String cNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            String no = "";
                            // For example, "098765 43210" loses its leading 0 and then its spaces,
                            // giving "9876543210".
                            if (cNumber.startsWith("0")) {
                                no = cNumber.substring(1, (cNumber.length()));
                                no = no.replaceAll("\\s+", "");
                                inputMoblie.setText(no);
                            } else if (cNumber.startsWith("+")) {
                                // This branch takes the plus sign and country code together as
                                // exactly three characters. For example, "+91 98765 43210" becomes
                                // " 98765 43210" and then "9876543210".
                                no = cNumber.substring(3, (cNumber.length()));
                                no = no.replaceAll("\\s+", "");
                                inputMoblie.setText(no);
                            } else {
                                // Numbers with neither prefix only lose their whitespace.
                                inputMoblie.setText(cNumber.replaceAll("\\s+", ""));
                            }
                        }
                    }
                }
                break;
        }
    }
}
