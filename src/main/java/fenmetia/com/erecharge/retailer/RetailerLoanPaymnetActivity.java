/*
 * Lets a retailer look up and pay a loan account for one operator chosen on an earlier screen.
 * onCreate reads the operator extras and the cached login record, and then submitClick drives two
 * requests: the bill lookup sends the loan number, and the recharge sends amount, loan number,
 * customer name and mobile. Each request is a JSON object encrypted with a fresh IV and handed to
 * CommonAsyncTask with a tag, and getResponse picks its branch by that tag. The iv and
 * encryptedData fields hold whichever request ran last, and message carries the latest server text
 * into the result dialog.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.FetchBillData;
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

public class RetailerLoanPaymnetActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.opertaor_imag)
    ImageView opertaorImag;
    @BindView(R.id.et_loan_number)
    EditText etLoanNumber;
    @BindView(R.id.view_plan)
    TextView viewPlan;
    @BindView(R.id.fetchBillAmmount)
    TextView fetchBillAmmount;
    @BindView(R.id.et_account_no)
    EditText etAccountNo;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.operator)
    ImageView operator;
    @BindView(R.id.btn_recharge)
    AppCompatButton btnRecharge;
    @BindView(R.id.CustomerName)
    MyTextView CustomerName;
    @BindView(R.id.amount_payble)
    MyTextView amountPayble;
    @BindView(R.id.account_number)
    MyTextView accountNumber;
    @BindView(R.id.ll_loan)
    LinearLayout llLoan;
    @BindView(R.id.cutomerMobileNumber)
    EditText cutomerMobileNumber;

    /**
     * State shared across methods: optId, name and operatorImage come from the intent, and uid and
     * token come from the cached login. iv, encryptedData, decryptedData and message are rewritten
     * by each request and response.
     */
    private String optId, name, maxdigit, mindigit, operatorImage, encryptedData, decryptedData, iv, token, loanNumber, cutomerName,ammount,message;
    private int uid;
    private Context context;
    private double balnace;
    private ProgressDialog pd;

    /**
     * Sends the bill lookup only when ConnectionDetector reports a connection; offline, the call
     * does nothing and shows no feedback. The tag must match the fetchBill branch in getResponse.
     */
    private void fetchBillData(String iv,String encryptedData) {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.fetchBillDetail(iv,encryptedData,"fetchBill");
        }
    }


    /**
     * Builds the bill-lookup payload and encrypts it before sending. OperatorId is parsed to an
     * int here, so a missing or non-numeric optId extra makes Integer.parseInt throw
     * NumberFormatException. A JSONException from put is only printed.
     */
    private void fetchbioll(String rechargeNo){

        // A new IV of length 16 for every request; it is passed alongside the ciphertext to
        // fetchBillData.
        iv = CryptLib.generateRandomIV(16);

        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("userId",uid);
            jsonObject.put("RechargeNo",rechargeNo);
            jsonObject.put("OperatorId",Integer.parseInt(optId));

            jsonObject.put("Token",token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key comes from CryptLib.SHA256 with length 16. getResponse derives the same key
            // to decrypt the bill reply.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject),CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        fetchBillData(iv,encryptedData);

    }

    /**
     * Wraps text in an HTML font tag for Html.fromHtml. For example, ("Customer Name : ",
     * "#27A1CA") gives <font color=#27A1CA>Customer Name : </font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Copies the operator extras into fields, and a missing extra leaves its field null.
     * getUserData reads name and operatorImage right after this runs.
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


    /**
     * Sends the payment request under the makeRecharge tag when online; like fetchBillData, it
     * does nothing offline.
     */
    private void getOperatorData(String iv, String encryptedData) {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.makeRecharge(iv, encryptedData, "makeRecharge");
        }
    }


    /**
     * If no login JSON is cached, uid stays 0, token stays null and the balance stays 0.0, and
     * those values still go into later requests. The balance is a double joined into text, so 1500
     * shows as ₹ 1500.0.
     */
    private void getUserData() {

        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {

            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginDataAfterDecryption = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginDataAfterDecryption.getUserId();
            token = loginDataAfterDecryption.getToken();
            balnace = loginDataAfterDecryption.getBalance();

        }
        operatorName.setText(name);
        myBalance.setText("₹ "+balnace);

        // Pre-fills the customer-name field with the operator name. A successful bill lookup
        // replaces it, and the recharge click sends whatever the field holds as CustName.
        remark.setText(name);

        Picasso.with(context).load("https://images.example/includes/img/operator/" + operatorImage).into(opertaorImag);
        Picasso.with(context).load("https://images.example/includes/img/operator/" + operatorImage).into(opertaorImag);
    }

    /**
     * Builds the payment payload from the values gathered in submitClick and sends it. Unlike the
     * bill lookup, OperatorId goes in as the raw optId string. Amount is the field text, whether
     * typed or filled from the bill.
     */
    private void inintView(String ammount, String loanNumber, String custName,String mobileNumber) {

        iv = CryptLib.generateRandomIV(16);

        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("userId",uid);
            jsonObject.put("RechargeNo",loanNumber);
            jsonObject.put("CustName",custName);
            jsonObject.put("CustMobile",mobileNumber);
            jsonObject.put("Amount",ammount);
            jsonObject.put("OperatorId",optId);

            jsonObject.put("Token",token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject),CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getOperatorData(iv,encryptedData);
    }

    /**
     * Requires the loan number, account number and amount fields to be non-empty and stops at the
     * first that fails. The mobile number is checked separately in submitClick.
     */
    private boolean isValid() {


        if (!Validations.isFieldNotEmpty(etLoanNumber)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(etAccountNo)) {
            return false;
        }
        if (!Validations.isFieldNotEmpty(etAmount)) {
            return false;
        }

        return true;

    }


    /**
     * Shows the recharge result text held in message in a dialog that cannot be cancelled, so its
     * login button is the only way out. That button opens HistoryActivity and then dismisses the
     * dialog.
     */
    private void openPopup() {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.dialog_otp_registration_login, null);
        dialog.setView(myView);
        TextView login = myView.findViewById(R.id.login);
        TextView statusView = myView.findViewById(R.id.rechargestatus);
        statusView.setText(message);

        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startActivity(new Intent(context, HistoryActivity.class));

                dialog.dismiss();
            }
        });


        dialog.setCancelable(false);
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object body, String tag) {
        // Tags are matched ignoring case, and body is cast to DataForOperator in both branches.
        // Status 1 is success and 0 is failure; any other status leaves the screen unchanged.
        if (tag.equalsIgnoreCase("makeRecharge")) {

            DataForOperator dataForOperator = (DataForOperator) body;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {

                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                StringTokenizer stringTokenizer=new StringTokenizer(message,".");


                openPopup();


            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {

                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();


            }


        } else if (tag.equalsIgnoreCase("fetchBill")) {

            DataForOperator dataForOperator = (DataForOperator) body;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {

                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                String encryption = dataForOperator.getData();
                String iv = dataForOperator.getIv();
                try {

                    // Decrypts with the IV returned in this response rather than the one sent,
                    // using the same key derivation as the requests.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(encryption, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                JsonParser parser = new JsonParser();

                JsonElement mJson = parser.parse(decryptedData);

                Gson gso = new Gson();


                // The decrypted JSON maps to FetchBillData, and its bill fills the amount, account
                // number and customer-name fields. The recharge click then reads those values.
                FetchBillData dataAfterDecryption = gso.fromJson(mJson, FetchBillData.class);

                FetchBillData.BillBean billBean = dataAfterDecryption.getBill();

                etAmount.setText(billBean.getAmount());
                etAccountNo.setText(billBean.getAccountNumber());
                remark.setText(billBean.getName());

                // Makes the bill summary panel visible. Each line pairs a blue label from
                // getColoredSpanned with the bill value, e.g. Amount Payable :  2500.
                llLoan.setVisibility(View.VISIBLE);

                String message1= getColoredSpanned("Customer Name : ", "#27A1CA");
                String message2= getColoredSpanned("Amount Payable : ", "#27A1CA");
                String message3= getColoredSpanned("Account Number : ", "#27A1CA");

                CustomerName.setText(Html.fromHtml(message1 + " " +billBean.getName()));
                amountPayble.setText(Html.fromHtml(message2 + " " +billBean.getAmount()));
                accountNumber.setText(Html.fromHtml(message3 + " " +billBean.getAccountNumber()));



            } else if (dataForOperator.getStatus().equalsIgnoreCase("0")) {

                message = dataForOperator.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();


            }
        }

    }

    /**
     * Order matters here. getIntentData must run first so that name and operatorImage are set. The
     * views must be bound and context assigned before getUserData writes to them and loads the
     * image.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_loan_paymnet);
        ButterKnife.bind(this);
        context=this;
        getIntentData();
        getUserData();
    }


    @SuppressLint("NewApi")
    @OnClick({R.id.btn_recharge,R.id.float_back,R.id.fetchBillAmmount})
    public void submitClick(View view) {
        switch (view.getId()) {

            // Reads the inputs before validating them. The mobile field must hold exactly 10
            // characters, so 98765 (5) or an 11-digit entry stops here with a toast; no digit
            // check is made.
            case R.id.btn_recharge:

                ammount = etAmount.getText().toString();
                loanNumber = etLoanNumber.getText().toString();
                cutomerName = remark.getText().toString();

                String mobileNumber=cutomerMobileNumber.getText().toString();

                if (cutomerMobileNumber==null||cutomerMobileNumber.length()<10||cutomerMobileNumber.length()>10) {
                    Toast.makeText(context, "Please enter 10 digit mobile no", Toast.LENGTH_LONG).show();
                    return;

                }

                if (isValid()) {
                    inintView(ammount,loanNumber,cutomerName,mobileNumber);
                }

                break;


            case R.id.float_back:
                onBackPressed();
                break;

            // A lookup needs only the loan number. An empty field shows a short toast and sends
            // nothing.
            case R.id.fetchBillAmmount:

                loanNumber = etLoanNumber.getText().toString();

                if (loanNumber.length()==0){
                    Toast.makeText(context, "Please Enter Loan AC Number", Toast.LENGTH_SHORT).show();
                    return;
                }

                fetchbioll(loanNumber);

                break;

        }

    }


}
