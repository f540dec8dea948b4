/*
 * Lets a retailer look up and pay a water bill for one operator. On creation it binds the views,
 * reads the operator id, name and image from the launching intent, and reads user id, token and
 * balance from the saved login JSON. The fetch tap and the recharge tap each put fields into a
 * JSON object, encrypt it with a fresh IV and a key derived from a fixed passphrase, and hand it
 * to CommonAsyncTask with a flag ("fetchBill" or "makeRecharge"). Results come back through
 * getResponse, which picks the branch by that flag. A fetched bill is decrypted and used to fill
 * and lock the form, while a successful payment opens a dialog that leads to history. The fields
 * iv, encryptedData and message are shared state that each request or response overwrites.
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
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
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

public class WaterBillActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.float_back)

    ImageView floatBack;
    @BindView(R.id.operator_name)

    TextView operatorName;
    @BindView(R.id.my_balance)

    TextView myBalance;
    @BindView(R.id.opertaor_imag)
    ImageView opertaorImag;
    @BindView(R.id.et_kno)
    EditText etKno;
    @BindView(R.id.view_plan)

    TextView viewPlan;
    @BindView(R.id.et_account_no)

    EditText etAccountNo;
    @BindView(R.id.fetchBillAmmount)

    TextView fetchBillAmmount;
    @BindView(R.id.remark)

    EditText remark;
    @BindView(R.id.operator)

    ImageView operator;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.ll_detail_bill_fetch)
    LinearLayout llDetailBillFetch;
    @BindView(R.id.CustomerName)
    MyTextView CustomerName;
    @BindView(R.id.bill_due_date)
    MyTextView billDueDate;
    @BindView(R.id.ammount_payble)
    MyTextView ammountPayble;
    @BindView(R.id.bill_number)
    MyTextView billNumber;
    @BindView(R.id.cutomerMobileNumber)

    EditText cutomerMobileNumber;
    /**
     * Set to this activity in onCreate and used for toasts, Picasso, connectivity checks,
     * CommonAsyncTask and the dialog.
     */
    private Context context;
    private String name;
    private String optId;
    private String operatorImage;
    /**
     * uid, balnace and token keep their defaults (0, 0.0, null) when no login JSON is saved, and
     * those defaults are then shown and sent.
     */
    private int uid;
    private double balnace;
    private String token;
    /**
     * Written by getResponse just before openPopup runs, because the dialog shows this field
     * rather than taking the text as an argument.
     */
    private String message;
    private ProgressDialog pd;
    /**
     * Overwritten by each fetch or recharge request, so only the most recent request's IV and
     * ciphertext are held.
     */
    private String iv, encryptedData;
    private String decryptedData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_bill);
        // Binding must come before getUserData, which writes into operatorName, myBalance and
        // opertaorImag.
        ButterKnife.bind(this);
        context = this;
        getIntentData();
        getUserData();
    }

    /**
     * Without an intent, optId, name and operatorImage stay null and are sent or shown as such.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            optId = intent.getStringExtra("optId");
            name = intent.getStringExtra("name");
            operatorImage = intent.getStringExtra("operatorImage");
        }
    }

    private void getUserData() {
        //Getting user credentials from AppController
        String data = AppController.getPreferences("user_json", "");
        // The saved JSON is parsed only when the stored value is non-empty, and it is then read a
        // second time directly from the SharedPreferences instance.
        if (!data.equalsIgnoreCase("")) {
            SharedPreferences preferences = AppController.getInstance().getPreference();
            String savedAuthData = preferences.getString("user_json", "");
            LoginDataAfterDecryption data1 = AppController.getInstance().getGson().fromJson(savedAuthData, LoginDataAfterDecryption.class);
            uid = data1.getUserId();
            token = data1.getToken();
            balnace = data1.getBalance();
        }

        operatorName.setText(name);
        // With no saved login this shows the default balance, for example "₹ 0.0".
        myBalance.setText("\u20B9 " + balnace);

        String urlImagView = "http://www.billpay.example/includes/img/operator/";
        // The image path is the operator's image name from the intent appended to a fixed base
        // URL.
        Picasso.with(context).load(urlImagView + operatorImage).into(opertaorImag);
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.btn_recharge, R.id.float_back, R.id.fetchBillAmmount})
    public void submitClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // All five inputs are read before validation, but they are only sent when isValid
                // passes.
                @SuppressLint({"NewApi", "LocalSuppress"}) String Amount = etAmount.getText().toString();
                String RechargeNo = etKno.getText().toString();
                String CustName = remark.getText().toString();
                String AccountNo = etAccountNo.getText().toString();
                @SuppressLint({"NewApi", "LocalSuppress"}) String CustMobile = cutomerMobileNumber.getText().toString();

                if (isValid()) {
                    inintView(Amount, RechargeNo, CustName, AccountNo, CustMobile);

                }
                break;
            case R.id.float_back:
                onBackPressed();
                break;
            case R.id.fetchBillAmmount:
                String num = etKno.getText().toString();
                // Only an empty K number is refused here, so a value made of spaces is still sent
                // to fetchbioll.
                if (num.length() == 0) {
                    Toast.makeText(context, "Please Enter K. Number", Toast.LENGTH_SHORT).show();
                } else {
                    fetchbioll(num);
                }
                break;
        }
    }

    /**
     * Sends userId, K number, amount, account number, customer name, mobile, operator id and token
     * as one encrypted payload. If building the JSON fails, the exception is only printed and a
     * partial object is encrypted. If encryption throws, encryptedData keeps its earlier value and
     * that value is still passed on.
     */
    private void inintView(String Amount, String RechargeNo, String CustName, String AccountNo, String CustMobile) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("RechargeNo", RechargeNo);
            object.put("Amount", Amount);
            object.put("AccountNo", AccountNo);
            object.put("CustName", CustName);
            object.put("CustMobile", CustMobile);
            object.put("OperatorId", optId);
            object.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key comes from CryptLib.SHA256 over the passphrase with length 16, and the same
            // call is used in fetchbioll and for decrypting the fetch response.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("YOUR_SECRET_PASSPHRASE", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData(iv, encryptedData);
    }

    /**
     * Checks, in order, the K number, amount, customer name and mobile, and stops at the first
     * empty one. The account number is not checked, so it can be sent empty.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(etKno)) {
            return false;
        }

        if (!Validations.isFieldNotEmpty(etAmount)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(remark)) {
            return false;
        }


        if (!Validations.isFieldNotEmpty(cutomerMobileNumber)) {
            return false;
        }

        return true;
    }

    private void getOperatorData(String iv, String encryptedData) {

        // When there is no connection the request is dropped without any message to the user.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // The "makeRecharge" flag passed here is the value getResponse matches to pick the
            // payment branch.
            new CommonAsyncTask(context).makeRecharge(iv, encryptedData, "makeRecharge");
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object resultObj, String flag) {

        // Flags are compared ignoring case. A status of "1" is treated as success and "0" as
        // failure, and any other status produces no feedback.
        if (flag.equalsIgnoreCase("makeRecharge")) {
            DataForOperator data = (DataForOperator) resultObj;
            if (data.getStatus().equalsIgnoreCase("1")) {
                message = data.getMessage();
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.show();
                StringTokenizer stringTokenizer = new StringTokenizer(message, ".");
                // message has already been set above, so the dialog shows the same text as the
                // toast.
                openPopup();

            } else if (data.getStatus().equalsIgnoreCase("0")) {
                message = data.getMessage();
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                toast.show();
            }


        } else {


            if (flag.equalsIgnoreCase("fetchBill")) {
                @SuppressLint({"NewApi", "LocalSuppress"}) DataForOperator data = (DataForOperator) resultObj;
                if (data.getStatus().equalsIgnoreCase("1")) {
                    message = data.getMessage();
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    toast.show();


                    // The response carries its own ciphertext and IV, which are decrypted with the
                    // same derived key used for requests.
                    String secretData = data.getData();
                    String iv = data.getIv();

                    try {
                        decryptedData = DataEncrtDecrypt.getDecryptedData(secretData, CryptLib.SHA256("YOUR_SECRET_PASSPHRASE", 16), iv);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    JsonParser parser = new JsonParser();
                    // If decryption threw, decryptedData still holds whatever an earlier fetch
                    // left there, or null on the first fetch, and that is what gets parsed.
                    JsonElement mJson = parser.parse(decryptedData);
                    Gson gson = new Gson();

                    FetchBillNewData fetchBillNewData = gson.fromJson(mJson, FetchBillNewData.class);


                    etAmount.setText(fetchBillNewData.getAmount());
                    etAccountNo.setText(fetchBillNewData.getAccountNumber());
                    remark.setText(fetchBillNewData.getName());
                    cutomerMobileNumber.setText(fetchBillNewData.getMobile());
                    // Account number, amount and name are locked against touch editing so they
                    // match the fetched bill, while the mobile field stays editable.
                    etAccountNo.setFocusableInTouchMode(false);
                    etAmount.setFocusableInTouchMode(false);
                    remark.setFocusableInTouchMode(false);

                    String color = "#27A1CA";
                    String customerName = getColoredSpanned("Customer Name : ", color);

                    String dueDate = getColoredSpanned("Bill Due Date : ", color);

                    String amm = getColoredSpanned("Amount Payable : ", color);

                    String billNUmberr = getColoredSpanned("Bill Number : ", color);

                    // The detail panel is made visible only after a successful fetch, and each
                    // line pairs a coloured label with the fetched value.
                    llDetailBillFetch.setVisibility(View.VISIBLE);
                    CustomerName.setText(Html.fromHtml(customerName + " " + fetchBillNewData.getName()));
                    billDueDate.setText(Html.fromHtml(dueDate + " " + fetchBillNewData.getDueDate()));
                    ammountPayble.setText(Html.fromHtml(amm + " " + fetchBillNewData.getAmount()));
                    billNumber.setText(Html.fromHtml(billNUmberr + " " + fetchBillNewData.getBillNumber()));
                } else if (data.getStatus().equalsIgnoreCase("0")) {
                    message = data.getMessage();
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    toast.show();
                }

            }


        }
    }


    /**
     * Wraps text in an HTML font tag for Html.fromHtml. For example, ("Bill Number : ", "#27A1CA")
     * gives "<font color=#27A1CA>Bill Number : </font>".
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Shows the payment result in a dialog that cannot be cancelled. Its only exit is the view
     * with id login, which opens HistoryActivity and then dismisses the dialog.
     */
    private void openPopup() {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View subView = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        alertDialog.setView(subView);
        TextView back = subView.findViewById(R.id.rechargestatus);
        TextView historyText = subView.findViewById(R.id.login);
        historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HistoryActivity.class));
                alertDialog.dismiss();
            }
        });

        back.setText(message);

        alertDialog.setCancelable(false);

        alertDialog.show();
    }


    /**
     * Works like getOperatorData but uses the "fetchBill" flag, so the result is handled by the
     * bill-fetch branch of getResponse.
     */
    private void fetchBillData(String iv, String encryptedData) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).fetchBillDetail(iv, encryptedData, "fetchBill");
        }
    }


    /**
     * Sends only userId, K number, operator id and token, encrypted the same way as inintView. It
     * also reuses the shared iv and encryptedData fields, so it replaces any values a recharge
     * left there.
     */
    private void fetchbioll(String RechargeNo) {


        iv = CryptLib.generateRandomIV(16); // 16-byte random IV
        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("RechargeNo", RechargeNo);
            object.put("OperatorId", optId);
            object.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("YOUR_SECRET_PASSPHRASE", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        fetchBillData(iv, encryptedData);

    }

}
