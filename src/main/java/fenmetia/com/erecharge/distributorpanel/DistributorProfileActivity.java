/*
 * Shows and edits the logged-in distributor's profile. On creation it reads the user id and token
 * from the stored login JSON. It then encrypts them into a request and asks for the profile.
 * getResponse decrypts the reply, saves it under a preference key and fills the three fields from
 * that saved copy. Tapping edit unlocks the fields, and submitting sends the new values as an
 * encrypted update whose success message opens a popup leading to home(). The iv and encryptedData
 * fields are shared scratch state: each request builder overwrites them just before the send
 * method it calls reads them.
 */
package fenmetia.com.erecharge.distributorpanel;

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
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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

public class DistributorProfileActivity extends AppCompatActivity implements ApiResponse {

        @BindView(R.id.toolbar)
        Toolbar toolbar;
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
        /**
         * Set by getUserData from the stored login JSON; if nothing is stored it stays 0 and is
         * still sent as userId.
         */
        private int uid;
        /**
         * Plain text of the last decrypted profile reply, parsed right after it is set.
         */
        private String decryptedData;
        /**
         * Each builder writes iv and encryptedData and then calls its send method, which reads
         * them, so a build and its send must stay paired with nothing in between; token stays null
         * when no login JSON is stored.
         */
        private String iv, encryptedData, token;
        /**
         * Written from the update reply in getResponse just before openPopup reads it into the
         * dialog.
         */
        private String message;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_distributor_profile);
            ButterKnife.bind(this);
            context = this;
            // getUserData must come first: it fills uid and token, which getProfileData puts into
            // the request, and it writes operatorName, which is only bound after ButterKnife.bind
            // above.
            getUserData();
            getProfileData();

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                super.onBackPressed();
            }
            return true;
        }

        @OnClick({R.id.tv_edit, R.id.login, R.id.float_back})
        public void submit(View view) {
            switch (view.getId()) {
                case R.id.tv_edit:
                    // Editing only unlocks the form: it shows the submit view and lets the three
                    // inputs take focus; nothing is sent until that view is tapped.
                    login.setVisibility(View.VISIBLE);
                    inputUsername.setFocusableInTouchMode(true);
                    inputEmail.setFocusableInTouchMode(true);
                    inputAddress.setFocusableInTouchMode(true);

                    break;
                case R.id.login:
                    // The update is built only when every field passes; otherwise nothing is sent.
                    if (isValid()) {
                        initView();
                    }
                    break;
                case R.id.float_back:
                    onBackPressed();
                    break;
            }
        }

        /**
         * Checks username, then email, then address, and returns false at the first one
         * Validations.isFieldNotEmpty rejects, so later fields are not checked once one fails.
         */
        private boolean isValid() {
            if (!Validations.isFieldNotEmpty(inputUsername)) {
                return false;
            }
            if (!Validations.isFieldNotEmpty(inputEmail)) {
                return false;
            }
            if (!Validations.isFieldNotEmpty(inputAddress)) {
                return false;
            }
            return true;
        }

        /**
         * Installs the toolbar as the action bar with a white title and an up button, and
         * re-enables the up button on every fragment back stack change.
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

        /**
         * Builds {"userId","Token"}, encrypts it with a fresh IV from
         * CryptLib.generateRandomIV(16) and a key from CryptLib.SHA256 with length 16, then sends
         * it. A JSON or encryption exception is only printed and the send below still runs with
         * whatever encryptedData holds.
         */
        private void getProfileData() {
            iv = CryptLib.generateRandomIV(16);
            JSONObject jo = new JSONObject();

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

            // profileData sends the iv and encryptedData just written above.
            profileData();
        }

        /**
         * Takes the three inputs exactly as typed and sends them with userId and Token as a
         * profile update, using the same fresh-IV encryption path as getProfileData.
         */
        private void initView() {

            String username = inputUsername.getText().toString();
            String email = inputEmail.getText().toString();
            String address = inputAddress.getText().toString();
            iv = CryptLib.generateRandomIV(16);
            JSONObject jo = new JSONObject();

            try {
                jo.put("userId", uid);
                jo.put("name", username);
                jo.put("email", email);
                jo.put("address", address);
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
            getOperatorData();

        }

        /**
         * Sends the update tagged "profileUpdate", the tag getResponse matches; without a
         * connection it only shows a toast and nothing is retried.
         */
        private void getOperatorData() {

            if (ConnectionDetector.isConnectingToInternet(context)) {
                new CommonAsyncTask(context).profileUpdate(iv, encryptedData, "profileUpdate");
            } else {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Same as getOperatorData but tagged "profileData", so the reply takes the profile-filling
         * branch of getResponse.
         */
        private void profileData() {

            if (ConnectionDetector.isConnectingToInternet(context)) {
                new CommonAsyncTask(context).profileData(iv, encryptedData, "profileData");
            } else {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The dialog cannot be cancelled, so its login view is the only way out. That view starts
         * home() and finishes this activity, so back does not return to the edited profile.
         */
        private void openPopup() {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(DistributorProfileActivity.this);
            LayoutInflater inflater = LayoutInflater.from(DistributorProfileActivity.this);
            final View dialogView = inflater.inflate(R.layout.dialog_otp_registration_login, null);
            dialogBuilder.setView(dialogView);
            TextView tvlogin = dialogView.findViewById(R.id.login);
            TextView tvMass = dialogView.findViewById(R.id.rechargestatus);
            tvMass.setText(message);
            tvlogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), home()));
                    finish();
                }
            });
            dialogBuilder.setCancelable(false);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }

        /**
         * The home screen that the success popup leads to.
         */
        protected Class<?> home() {
            return DistributorMainActivity.class;
        }

        private void getUserData() {
            // The login JSON is parsed only when the "user_json" preference is non-empty;
            // otherwise uid stays 0 and token null.
            if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                String jsonData = AppController.getInstance().getPreference().getString("user_json", "");
                LoginDataAfterDecryption loginDataAfterDecryption = AppController.getInstance().getGson().fromJson(jsonData, LoginDataAfterDecryption.class);
                uid = loginDataAfterDecryption.getUserId();
                token = loginDataAfterDecryption.getToken();
            }

            // The title is set whether or not login data was found.
            operatorName.setText("Profile");

        }

        @Override
        public void getResponse(Object object, String type) {
            if (type.equalsIgnoreCase("profileUpdate")) {
                // The cast relies on the object delivered for these tags being a DataForOperator.
                DataForOperator dataForOperator = (DataForOperator) object;
                if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                    // The server's message becomes the popup text; the form is not reloaded after
                    // a successful update.
                    message = dataForOperator.getMessage();
                    openPopup();
                }
            } else
            if (type.equalsIgnoreCase("profileData")) {
                DataForOperator dataForOperator = (DataForOperator) object;
                if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                    if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                        String dataObject = dataForOperator.getData();
                        // This local iv shadows the field: decryption uses the IV carried in the
                        // reply, not the one generated for the request.
                        String iv = dataForOperator.getIv();
                        try {
                            decryptedData = DataEncrtDecrypt.getDecryptedData(dataObject, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        JsonParser parser = new JsonParser();
                        // decryptedData is parsed as a JSON tree and mapped onto ProfileData with
                        // a fresh Gson.
                        JsonElement mJson = parser.parse(decryptedData);
                        Gson gson = new Gson();
                        ProfileData profileData = gson.fromJson(mJson, ProfileData.class);

                        String jsonProfileData = AppController.getInstance().getGson().toJson(profileData);
                        // The profile is re-serialized with the app's Gson and committed under
                        // "prifilejson" before anything is shown.
                        AppController.getInstance().getPreferenceEditor().putString("prifilejson", jsonProfileData).commit();

                        // The fields are filled from the copy just stored, read back from the same
                        // key, so they show what was saved; if the stored string is empty they are
                        // left unchanged.
                        if (!AppController.getPreferences("prifilejson", "").equalsIgnoreCase("")) {

                            String profileJson = AppController.getInstance().getPreference().getString("prifilejson", "");
                            ProfileData profileData1 = AppController.getInstance().getGson().fromJson(profileJson, ProfileData.class);
                            String username = profileData1.getName();
                            String email = profileData1.getEmail();
                            String address = profileData1.getAddress();

                            inputUsername.setText(username);
                            inputEmail.setText(email);
                            inputAddress.setText(address);

                        }

                    }
                }

            }

        }
    }
