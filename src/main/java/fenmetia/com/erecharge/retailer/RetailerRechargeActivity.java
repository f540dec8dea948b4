/*
 * Runs the screen where a retailer recharges a number or pays a bill for one operator. onCreate
 * reads the operator, amount and number from the launching Intent, loads the stored login JSON for
 * user id, token and balance, and fills the form. Clicks go through submitClick. Recharge and bill
 * fetch each build a JSON request, encrypt it with a fresh random IV, and hand it to
 * CommonAsyncTask, which later calls getResponse with a tag naming the request. The fields
 * mobileNo, encryptedData, iv and message carry state between these steps, and getIntentData must
 * run before getUserData because the form is filled from the values it reads.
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
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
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

public class RetailerRechargeActivity extends AppCompatActivity implements ApiResponse {
    /**
     * Passed to startActivityForResult for the contact picker and checked in onActivityResult, so
     * that only that result is handled.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.operator_image)
    ImageView operatorImage;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.phone_book)
    ImageView phoneBook;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.view_plan)
    TextView viewPlan;
    @BindView(R.id.image_operator)
    ImageView imageOperator;
    @BindView(R.id.selectOperator)
    EditText selectOperator;
    @BindView(R.id.operator)
    ImageView operator;
    @BindView(R.id.browse_plan)
    AppCompatButton browsePlan;
    @BindView(R.id.recharge_offer)
    AppCompatButton rechargeOffer;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.fetchBill)
    TextView fetchBill;
    @BindView(R.id.CustomerName)
    MyTextView CustomerName;
    @BindView(R.id.bill_due_date)
    MyTextView billDueDate;
    @BindView(R.id.amount_payble)
    MyTextView amountPayble;
    @BindView(R.id.mob_number)
    MyTextView mobNumber;
    @BindView(R.id.ll_loan)
    LinearLayout llLoan;
    /**
     * Start as Intent extras; ammount and mobileNo are overwritten from the edit fields on each
     * click that reads them.
     */
    private String ammount, mobileNo, name, opImage, ROfferCode;
    private String rechargePlanCode, optId;
    private Context context;
    private ProgressDialog pd;
    /**
     * Stays 0.0 when no user JSON is stored, so the balance then shows as ₹0.0.
     */
    private double balnace;
    private int uid;
    private String token;
    /**
     * message holds the last server message and is read by openPopup. rechargeId picks the screen
     * mode in getIntentData.
     */
    private String message, rechargeId, decryptedData;
    /**
     * Written by fetchBIllData and read by fetchBillInformation; inintView overwrites
     * encryptedData but passes its own local IV.
     */
    private String encryptedData, iv;

    /**
     * Builds the bill lookup request from user id, number, operator id and token, encrypts it with
     * a 16-character random IV and a key from CryptLib.SHA256, and stores both in fields. JSON and
     * encryption exceptions are only printed and not rethrown, so the send step still runs.
     */
    private void fetchBIllData(String mobileNo) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("RechargeNo", mobileNo);
            object.put("OperatorId", optId);
            object.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Takes no arguments and reads iv and encryptedData from fields, so both must be assigned
        // above first.
        fetchBillInformation();
    }

    private void fetchBillInformation() {
        // When offline, nothing is sent and a toast is shown, so getResponse never fires for this
        // attempt.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).fetchBillInfo(iv, encryptedData, "fetchBillInfo");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Wraps text in an HTML font tag. For example, ("Bill Due Date : ", "#27A1CA") gives <font
     * color=#27A1CA>Bill Due Date : </font>, which Html.fromHtml later renders in that color.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }


    /**
     * Reads the extras and picks a mode from rechargeId. "0" shows the offer and plan buttons. "2"
     * hides them, shows fetch bill and relabels the main button "PAY BILL". Any other value hides
     * both. A null rechargeId throws NullPointerException, which is caught, so the layout's
     * default visibility stays.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            optId = intent.getStringExtra("optId");
            name = intent.getStringExtra("name");
            intent.getStringExtra("maxdigit");
            intent.getStringExtra("mindigit");
            opImage = intent.getStringExtra("operatorImage");
            ROfferCode = intent.getStringExtra("ROfferCode");
            ammount = intent.getStringExtra("amount");
            mobileNo = intent.getStringExtra("MobileNo");
            rechargePlanCode = intent.getStringExtra("rechargePlanCode");
            rechargeId = intent.getStringExtra("rechargeId");
        }
        try {
            if (rechargeId.equalsIgnoreCase("0")) {
                rechargeOffer.setVisibility(View.VISIBLE);
                browsePlan.setVisibility(View.VISIBLE);
            } else if (rechargeId.equalsIgnoreCase("2")) {
                rechargeOffer.setVisibility(View.GONE);
                browsePlan.setVisibility(View.GONE);
                fetchBill.setVisibility(View.VISIBLE);
                btnRecharge.setText("PAY BILL");
            } else {
                rechargeOffer.setVisibility(View.GONE);
                browsePlan.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the encrypted recharge request. The result returns to getResponse under the tag
     * "makeRecharge".
     */
    private void getOperatorData(String iv, String encryptedData) {
        new CommonAsyncTask(context).makeRecharge(iv, encryptedData, "makeRecharge");
    }

    @SuppressLint("SetTextI18n")
    private void getUserData() {
        // Login data loads only when the stored JSON is non-empty. Otherwise uid stays 0, token
        // stays null and the balance stays 0.
        String userobject = AppController.getPreferences("user_json", "");
        if (!userobject.equalsIgnoreCase("")) {
            String jsonStr = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(jsonStr, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
            balnace = loginData.getBalance();
        }

        try {
            // Copies the Intent values into the form. A NullPointerException here is printed, and
            // the fields set before it keep their values.
            selectOperator.setText(name);
            operatorName.setText(name);
            etAmount.setText(ammount);
            etMobile.setText(mobileNo);
            myBalance.setText("\u20B9" + balnace);
            // Caps typed input at 10 characters, matching the exact 10-digit check in submitClick.
            etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            // Loads the same operator image into both the header and the form image views.
            Picasso.with(context).load("http://operator-images.example/includes/img/operator/" + opImage).into(operatorImage);
            Picasso.with(context).load("http://operator-images.example/includes/img/operator/" + opImage).into(imageOperator);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds the recharge request like fetchBIllData but adds Amount. Its IV is local and passed
     * straight to getOperatorData, so the iv field is left untouched.
     */
    private void inintView() {
        String iv = CryptLib.generateRandomIV(16);

        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("RechargeNo", mobileNo);
            object.put("Amount", ammount);
            object.put("OperatorId", optId);
            object.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData(iv, encryptedData);
    }

    /**
     * Passes only when the mobile number is valid, an operator is set and the amount is non-empty.
     * Each check takes the EditText itself.
     */
    private boolean isValid() {
        boolean status = false;
        if (Validations.isValidMobile(etMobile) && Validations.isFieldNotEmpty(selectOperator) && Validations.isFieldNotEmpty(etAmount)) {
            status = true;
        }
        return status;
    }

    /**
     * Checks only the number, for the plan and offer screens, which need no amount.
     */
    private boolean isValidMobileNo() {
        boolean status = false;
        if (Validations.isValidMobile(etMobile)) {
            status = true;
        }
        return status;
    }

    /**
     * Shows message in a dialog that cannot be cancelled. Its only exit is the login TextView,
     * which opens HistoryActivity and then dismisses. message must be set before this is called.
     */
    private void openPopup() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(dialogLayout);
        TextView txtvwLogin = dialogLayout.findViewById(R.id.login);
        TextView rechargestatus = dialogLayout.findViewById(R.id.rechargestatus);
        rechargestatus.setText(message);
        txtvwLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HistoryActivity.class));
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Receives CommonAsyncTask results. The tag decides how data is cast and handled. Status "1"
     * means success and "0" shows the server message. Any other status does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object data, String tag) {
        if (tag.equalsIgnoreCase("makeRecharge")) {
            DataForOperator dataForOperator = (DataForOperator) data;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                StringTokenizer tokenizer = new StringTokenizer(message, ".");
                openPopup();

            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

        } else if (tag.equalsIgnoreCase("fetchBillInfo")) {
            {
                DataForOperator fetchBillData = (DataForOperator) data;
                if (fetchBillData.getStatus().equalsIgnoreCase("1")) {
                    message = fetchBillData.getMessage();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    // The reply carries its own encrypted payload and IV. The payload is decrypted
                    // with the same derived key, then parsed by Gson into FetchBillNewData.
                    String data1 = fetchBillData.getData();
                    String iv = fetchBillData.getIv();
                    try {
                        decryptedData = DataEncrtDecrypt.getDecryptedData(data1, CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = parser.parse(decryptedData);
                    Gson gson = new Gson();
                    FetchBillNewData billInfoData = gson.fromJson(mJson, FetchBillNewData.class);
                    etAmount.setText(billInfoData.getAmount());
                    etMobile.setText(mobileNo);
                    // Shows the bill panel. Each line is a colored label from getColoredSpanned,
                    // followed by a space and the value.
                    llLoan.setVisibility(View.VISIBLE);
                    String customerName = getColoredSpanned("Customer Name : ", "#27A1CA");
                    String duedate = getColoredSpanned("Bill Due Date : ", "#27A1CA");
                    String payableAmount = getColoredSpanned("Amount Payable : ", "#27A1CA");
                    String mobile = getColoredSpanned("Mobile Number : ", "#27A1CA");
                    CustomerName.setText(Html.fromHtml(customerName + " " + billInfoData.getName()));
                    billDueDate.setText(Html.fromHtml(duedate + " " + billInfoData.getDueDate()));
                    amountPayble.setText(Html.fromHtml(payableAmount + " " + billInfoData.getAmount()));
                    mobNumber.setText(Html.fromHtml(mobile + " " + billInfoData.getMobile()));
                    etAmount.setText(billInfoData.getAmount());
                    // After a bill is fetched, the number is locked so it matches the bill, while
                    // the amount stays editable.
                    etMobile.setFocusableInTouchMode(false);
                    etAmount.setFocusableInTouchMode(true);
                } else if (fetchBillData.getStatus().equalsIgnoreCase("0")) {
                    message = fetchBillData.getMessage();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = managedQuery(contactData, null, null, null, null);
            if (c.moveToFirst()) {
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhone.equalsIgnoreCase("1")) {
                    Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    phones.moveToFirst();
                    String contactNumber = phones.getString(phones.getColumnIndex("data1"));
                    phones.close();
                    // Drop a leading 0 or a three-character country code such as +91, then strip whitespace
                    if (contactNumber.startsWith("0")) {
                        // For example, "0 98765 43210" drops the 0 and then the spaces, giving
                        // "9876543210".
                        contactNumber = contactNumber.substring(1, contactNumber.length());
                        contactNumber = contactNumber.replaceAll("\\s+", "").trim();
                        etMobile.setText(contactNumber);
                    } else if (contactNumber.startsWith("+")) {
                        // For example, "+91 98765 43210" loses its first three characters, giving
                        // " 98765 43210", and then "9876543210". Codes of another length are cut
                        // at the same fixed place.
                        contactNumber = contactNumber.substring(3, contactNumber.length());
                        contactNumber = contactNumber.replaceAll("\\s+", "").trim();
                        etMobile.setText(contactNumber);
                    } else if (contactNumber.startsWith("")) {
                        contactNumber = contactNumber.substring(0, contactNumber.length());
                        contactNumber = contactNumber.replaceAll("\\s+", "").trim();
                        etMobile.setText(contactNumber);
                    }

                }
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before getIntentData, which toggles bound buttons. context
        // must be set before getUserData hands it to Picasso.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_recharge);
        ButterKnife.bind(this);
        context = this;
        getIntentData();
        getUserData();

    }

    /**
     * One handler for every bound click, dispatched on the view id.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.btn_recharge, R.id.float_back, R.id.phone_book, R.id.browse_plan, R.id.recharge_offer, R.id.fetchBill})
    public void submitClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // Copies the on-screen values into fields, because inintView reads the fields and
                // not the views.
                ammount = etAmount.getText().toString();
                mobileNo = etMobile.getText().toString();
                if (isValid()) {
                    // Needs exactly 10 characters. For example, a 9-digit entry passes isValid
                    // only if Validations accepts it, and then gets this toast.
                    if (mobileNo != null && mobileNo.length() >= 10 && mobileNo.length() <= 10) {
                        inintView();
                    } else {
                        Toast.makeText(context, "Please enter 10 digit Mobile No", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.float_back:
                onBackPressed();
                finish();
                break;

            case R.id.phone_book:
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, RetailerRechargeActivity.REQUEST_CODE_PICK_CONTACTS);
                break;

            case R.id.browse_plan:
                // The plan and offer screens get the operator context, and only the number is
                // validated before each opens.
                mobileNo = etMobile.getText().toString();
                if (isValidMobileNo()) {
                    startActivity(new Intent(context, BowsePlanActivity.class).
                            putExtra("rechargePlanCode", rechargePlanCode).putExtra("mobileNo", mobileNo).
                            putExtra("operatorName", name).putExtra("optId", optId).putExtra("operatorImage", opImage).putExtra("rechargeId", rechargeId));
                }
                break;

            case R.id.recharge_offer:
                mobileNo = etMobile.getText().toString();
                if (isValidMobileNo()) {
                    startActivity(new Intent(context, ROfferActivity.class).
                            putExtra("rechargePlanCode", rechargePlanCode).putExtra("mobileNo", mobileNo).
                            putExtra("operatorName", name).putExtra("optId", optId).putExtra("ROfferCode", ROfferCode).putExtra("rechargeId", rechargeId).putExtra("operatorImage", opImage));
                }
                break;


            case R.id.fetchBill:
                // Sends the current field text as the bill number. On success, getResponse fills
                // the bill panel.
                mobileNo = etMobile.getText().toString();
                fetchBIllData(mobileNo);
                break;
        }
    }

}
