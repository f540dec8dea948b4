/*
 * Runs a retailer's DTH recharge screen. It reads the operator from the launching Intent and loads
 * the logged-in user from stored preferences. It then lets the user either fetch bill details for
 * an ID or submit a recharge. Both actions build a JSON request, encrypt it with a value from
 * CryptLib.generateRandomIV(16), and hand it to CommonAsyncTask under a string tag; results come
 * back through getResponse, which branches on that same tag. Fields such as mobileNo, ammount,
 * encryptedData, iv and message carry state between the click handler, the request builders and
 * the response handler, so each builder must run only after the fields it reads are set.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.FetchBillNewData;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.MyTextView;
import fenmetia.com.erecharge.util.Validations;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.text.InputFilter;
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiResponse so CommonAsyncTask can deliver its parsed result back through getResponse
 * together with the tag that started the request.
 */
public class RetailerDthActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.ope_name)
    TextView opeName;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.op_image)
    ImageView opImage;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.view_plan)
    TextView viewPlan;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.image_operator)
    ImageView imageOperator;
    @BindView(R.id.selectOperator)
    EditText selectOperator;
    @BindView(R.id.operator)
    ImageView operator;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.fetchBillAmmount)
    TextView fetchBillAmmount;
    @BindView(R.id.CustomerName)
    MyTextView CustomerName;
    @BindView(R.id.amount_payble)
    MyTextView amountPayble;
    @BindView(R.id.balance_detail)
    MyTextView balanceDetail;
    @BindView(R.id.bill_message)
    MyTextView billMessage;
    /**
     * Holds the bill detail rows; getResponse makes it visible only after a bill fetch succeeds.
     */
    @BindView(R.id.ll_dth_recharge)
    LinearLayout llDthRecharge;
    private String operatorImage;
    /**
     * Operator id taken from the Intent as a string; the bill request parses it to an int, while
     * the recharge request sends the string as it is.
     */
    private String optId;
    /**
     * Operator display name, and also the key that setEditTextLength and submitClick compare,
     * ignoring case, to choose the allowed ID length.
     */
    private String name;
    private String maxdigit;
    private String mindigit;
    private Context context;
    private int uid;
    private String token;
    /**
     * Set in submitClick, read by inintView and fetchBIllData, and written back into etMobile when
     * a bill reply arrives.
     */
    private String mobileNo;
    private String ammount;
    /**
     * Holds the most recent encrypted request; each request builder overwrites it just before
     * sending.
     */
    private String encryptedData;
    private String decryptedData;
    /**
     * Replaced on every request by generateRandomIV(16) and sent alongside encryptedData.
     */
    private String iv;
    private double user_balance;
    /**
     * Last server message; openPopup reads this field, so it must be set before the dialog is
     * opened.
     */
    private String message;

    /**
     * Builds the bill lookup request for the given ID and sends it; unlike the recharge request it
     * carries no Amount.
     */
    private void fetchBIllData(String mobileNo) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("RechargeNo", mobileNo);
            jsonObject.put("OperatorId", Integer.parseInt(optId));
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The ciphertext goes into the encryptedData field because fetchBillInformation reads
            // it from there rather than taking a parameter.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        fetchBillInformation();
    }

    private void fetchBillInformation() {
        // When offline the request is not sent and only a toast is shown.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask asyncTask = new CommonAsyncTask(context);
            // The tag fetchBillInfo is what getResponse matches to route the reply back to the
            // bill branch.
            asyncTask.fetchBillDetail(iv, encryptedData, "fetchBillInfo");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps text in an HTML font tag, for example ("Balance : ", "#27A1CA") gives <font
     * color=#27A1CA>Balance : </font>, which Html.fromHtml then renders in colour.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Order matters: views are bound before getUserData writes to them, context is set before
     * Picasso uses it, and getIntentData runs first so name is known when setEditTextLength reads
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_dth);
        ButterKnife.bind(this);
        context = this;
        getIntentData();
        getUserData();
    }

    /**
     * Any extra that is missing stays null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            optId = intent.getStringExtra("optId");
            name = intent.getStringExtra("name");
            maxdigit = intent.getStringExtra("maxdigit");
            mindigit = intent.getStringExtra("mindigit");
            operatorImage = intent.getStringExtra("operatorImage");
        }
    }

    private void getUserData() {
        // Decodes the stored login JSON only when it is non-empty; otherwise uid, token and
        // user_balance keep their defaults of 0, null and 0.0.
        if (!AppController.getPreferences("user_json", "").
                equalsIgnoreCase("")) {
            String login_json = AppController.getInstance().getPreference().getString(
                    "user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().
                    fromJson(login_json, LoginDataAfterDecryption.class);

            uid = loginData.getUserId();
            token = loginData.getToken();
            user_balance = loginData.getBalance();
        }

        // Must follow getIntentData because it branches on name.
        setEditTextLength();

        opeName.setText(name);
        selectOperator.setText(name);
        // Concatenating the double gives text such as "₹ 150.5", or "₹ 100.0" for a whole amount.
        balance.setText("₹" + " " + user_balance);

        // The same operator image file name is loaded into both the header image and the operator
        // row image.
        Picasso
                .with(context)
                .load("http://images.example/includes/img/operator/" + operatorImage)
                .into(opImage);
        Picasso
                .with(context)
                .load("http://images.example/includes/img/operator/" + operatorImage)
                .into(imageOperator);
    }

    /**
     * Builds the recharge request from mobileNo and ammount, which submitClick sets just before
     * calling this, then encrypts it and passes it to getOperatorData.
     */
    private void inintView() {

        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("RechargeNo", mobileNo);
            jsonObject.put("Amount", ammount);
            jsonObject.put("OperatorId", optId);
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


        getOperatorData(iv, encryptedData);
    }

    /**
     * Unlike fetchBillInformation, shows nothing when offline, so the tap simply has no effect.
     */
    private void getOperatorData(String iv, String data) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask asyncTask = new CommonAsyncTask(context);
            // The tag makeRecharge routes the reply to the recharge branch of getResponse.
            asyncTask.makeRecharge(iv, data, "makeRecharge");
        }
    }

    /**
     * Both etMobile and etAmount must pass Validations.isFieldNotEmpty; the first failure returns
     * false.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(etMobile)) {
            return false;
        }

        if (!Validations.isFieldNotEmpty(etAmount)) {
            return false;
        }
        return true;
    }

    /**
     * The bill fetch needs only the ID, so the amount field is not checked.
     */
    private boolean isValidDTHID() {
        if (!Validations.isFieldNotEmpty(etMobile)) {
            return false;
        }
        return true;
    }

    /**
     * Dispatches on the tag given to CommonAsyncTask. In each branch, status 1 is success and
     * status 0 shows the server message; any other status produces no visible change.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getResponse(Object object, String fiedName) {
        if (fiedName.equalsIgnoreCase("makeRecharge")) {
            // The cast relies on the task delivering a DataForOperator for both tags.
            DataForOperator operator = (DataForOperator) object;

            if (operator.getStatus().equalsIgnoreCase("1")) {
                message = operator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                StringTokenizer st = new StringTokenizer(message, ".");
                // On success the toast is followed by a blocking dialog that shows the same
                // message.
                openPopup();
            } else if (operator.getStatus().equalsIgnoreCase("0")) {
                message = operator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        } else if (fiedName.equalsIgnoreCase("fetchBillInfo")) {
            DataForOperator operator = (DataForOperator) object;
            if (operator.getStatus().equalsIgnoreCase("1")) {
                message = operator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                String data = operator.getData();
                String iv = operator.getIv();
                try {
                    // The reply carries its own IV, so decryption uses operator.getIv() and not
                    // the iv field from the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                // The decrypted text is parsed into a JsonElement first and then mapped onto
                // FetchBillNewData.
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                FetchBillNewData fetchBillNewData = gson.fromJson(mJson, FetchBillNewData.class);
                // Prefills the amount, so a recharge tap right after the fetch sends the billed
                // amount.
                etAmount.setText(fetchBillNewData.getAmount());
                etMobile.setText(mobileNo);
                String customterName = "Customer Name : ";
                String balance_details = "Balance : ";
                String amountpayble = "Amount Payable : ";
                // This local label shadows the message field, which still holds the server
                // message.
                String message = "Message : ";
                llDthRecharge.setVisibility(View.VISIBLE);
                // Each row shows a coloured label followed by the bill value, e.g. "Customer Name
                // :" in #27A1CA and then the name.
                CustomerName.setText(Html.fromHtml(getColoredSpanned(customterName, "#27A1CA") + " " + fetchBillNewData.getName()));
                amountPayble.setText(Html.fromHtml(getColoredSpanned(amountpayble, "#27A1CA") + " " + fetchBillNewData.getAmount()));
                balanceDetail.setText(Html.fromHtml(getColoredSpanned(balance_details, "#27A1CA") + " " + fetchBillNewData.getBalance()));
                billMessage.setText(Html.fromHtml(getColoredSpanned(message, "#27A1CA") + " " + fetchBillNewData.getMessage()));

            } else if (operator.getStatus().equalsIgnoreCase("0")) {
                message = operator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Shows the success message in a custom layout whose button leads to the history screen.
     */
    private void openPopup() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(dialogView);
        TextView okr = dialogView.findViewById(R.id.login);
        TextView msg = dialogView.findViewById(R.id.rechargestatus);
        msg.setText(message);
        okr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HistoryActivity.class));
                dialog.dismiss();
            }
        });
        // Not cancelable, so back presses and outside taps do not close it; the button is the only
        // exit and it always opens HistoryActivity.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Caps etMobile length by operator name, ignoring case: 10 for Airtel DTH and Tata Sky, 12 for
     * Big TV, 11 for Dish TV and Sun Direct, 9 for Videocon D2H. Any other name, such as Airtel
     * Digital, keeps the layout's own filters.
     */
    private void setEditTextLength() {
        InputFilter[] FilterArray;

        if (name.equalsIgnoreCase("AIRTEL DTH")) {
            //airtel
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);
            // setFilters replaces the whole filter array, so this single LengthFilter becomes the
            // only filter on the field.
            etMobile.setFilters(FilterArray);   // 10 digit

        } else if (name.equalsIgnoreCase("Big TV")) {
            //big tv
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(12);
            etMobile.setFilters(FilterArray);   // 12 digit

        } else if (name.equalsIgnoreCase("Dish TV")) {
            //dish tv
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(11);
            etMobile.setFilters(FilterArray);   // 11 digit

        } else if (name.equalsIgnoreCase("Sun Direct")) {
            //sundirect
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(11);
            etMobile.setFilters(FilterArray);   // 11 digit

        } else if (name.equalsIgnoreCase("Tata Sky")) {
            //tata sky
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);
            etMobile.setFilters(FilterArray);   // 10 digit

        } else if (name.equalsIgnoreCase("Videocon D2H")) {
            //videocon d2h
            FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(9);
            etMobile.setFilters(FilterArray);   // 9 digit

        }

    }

    /**
     * Handles all three bound click targets and tells them apart by view id.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.btn_recharge, R.id.float_back, R.id.fetchBillAmmount})
    public void submitClick(View view) {

        switch (view.getId()) {
            case R.id.btn_recharge:

                // Reads both fields before branching, so inintView sees the current input.
                ammount = etAmount.getText().toString();
                mobileNo = etMobile.getText().toString();
                // Each operator branch checks both fields first and then the ID length; a test of
                // >= n && <= n means exactly n characters.
                if (name.equalsIgnoreCase("Airtel Digital")) {
                    {
                        if (!isValid()) {
                            return;
                        }
                        // Airtel Digital needs exactly 10 characters, e.g. a 9-character ID is
                        // rejected with the toast.
                        if (mobileNo != null && mobileNo.length() >= 10
                                && mobileNo.length() <= 10) {

                            inintView();
                        } else {
                            Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                } else if (name.equalsIgnoreCase("Airtel DTH")) {
                    {
                        if (!isValid()) {
                            return;
                        }
                        if (mobileNo != null && mobileNo.length() >= 10
                                && mobileNo.length() <= 10) {

                            inintView();
                        } else {
                            Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                } else if (name.equalsIgnoreCase("BIG Tv")) {
                    {
                        if (!isValid()) {
                            return;
                        }

                        if (mobileNo != null && mobileNo.length() >= 12
                                && mobileNo.length() <= 12) {

                            inintView();
                        } else {
                            Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                } else if (name.equalsIgnoreCase("Dish TV")) {
                    {
                        if (!isValid()) {
                            return;
                        }


                        if (mobileNo != null && mobileNo.length() >= 11
                                && mobileNo.length() <= 11) {

                            inintView();
                        } else {
                            Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                } else if (name.equalsIgnoreCase("Sun Direct")) {
                    {
                        if (!isValid()) {
                            return;
                        }

                        if (mobileNo != null && mobileNo.length() >= 11
                                && mobileNo.length() <= 11) {

                            inintView();
                        } else {
                            Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                } else if (name.equalsIgnoreCase("Tata Sky")) {
                    {
                        if (!isValid()) {
                            return;
                        }


                        if (mobileNo != null && mobileNo.length() >= 10
                                && mobileNo.length() <= 10) {

                            inintView();
                        } else {
                            Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } else if (name.equalsIgnoreCase("Videocon D2H")) {
                    {
                        if (!isValid()) {
                            return;
                        }


                        // Videocon D2H is the only range check: 4 to 9 characters, so a
                        // 7-character ID passes and a 3-character ID is rejected.
                        if (mobileNo != null && mobileNo.length() >= 4
                                && mobileNo.length() <= 9) {

                            inintView();
                        } else {
                            Toast.makeText(context, "Please enter Valid DTH ID", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                }


                // A name that matches no branch reaches here and sends no request.
                break;
            case R.id.float_back:
                onBackPressed();
                break;
            case R.id.fetchBillAmmount:
                // The fetch needs only a non-empty ID; its length is not checked here.
                if (isValidDTHID()) {
                    {
                        mobileNo = etMobile.getText().toString();
                        fetchBIllData(mobileNo);
                    }
                }
                break;
        }
    }
}
