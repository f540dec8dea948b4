/*
 * Runs an electricity bill payment screen. It reads operator details from the launching intent and
 * the saved login record, lets the user fetch a bill by K. number, and submits a recharge. Each
 * request builds a JSON object, encrypts it with a fresh IV, and passes the IV and ciphertext to
 * CommonAsyncTask under a flag string. Replies return through getResponse, which dispatches on
 * that same flag. A fetched bill fills and locks the form and shows the detail panel, while a
 * successful recharge opens a dialog leading to HistoryActivity. uid, token and optId must be set
 * in onCreate before either request is built.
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

/**
 * Implements ApiResponse so that CommonAsyncTask can deliver parsed replies back to getResponse.
 */
public class RetailerElcetricityActivity extends AppCompatActivity implements ApiResponse {

    /**
     * The views below are assigned by ButterKnife.bind in onCreate; they are null before that call
     * and after unbind.
     */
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

    private Context context;
    private ProgressDialog pd;
    /**
     * optId, name and operatorImage come from the intent. iv and encryptedData are overwritten by
     * every request, so they always hold the last one built.
     */
    private String optId,name,operatorImage,iv,encryptedData,decryptedData;
    private String token;
    /**
     * Without a stored user_json these keep their defaults (0, null, 0.0), and requests are built
     * with those values.
     */
    private int uid;
    private double balnace;
    /**
     * Last server message; openPopup displays it, so it must be set before that dialog opens.
     */
    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_elcetricity);
        // Binding must come before getUserData, which writes into operatorName and myBalance.
        ButterKnife.bind(this);
        context=this;
        // The intent is read first because getUserData displays name and operatorImage taken from
        // it.
        getIntentData();
        getUserData();
    }

    private void getUserData() {
        String json="";
        // An empty user_json skips the login record entirely, but the operator name, balance and
        // logo are still shown below.
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption response = AppController.getInstance().getGson().fromJson(json, LoginDataAfterDecryption.class);
            uid=response.getUserId();
            token=response.getToken();
            response.getEmail();
            balnace=response.getBalance();
        }
        operatorName.setText(name);
        // The double is concatenated as is, so a balance of 250 shows as "₹ 250.0".
        myBalance.setText("₹ "+balnace);
        Picasso.with(context)
                .load("http://www.topupservice.example/includes/img/operator/"+operatorImage)
                .into(opertaorImag);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A null intent leaves optId, name and operatorImage null.
        if (intent != null) {
            optId = intent.getStringExtra("optId");
            name = intent.getStringExtra("name");
            intent.getStringExtra("maxdigit");
            intent.getStringExtra("mindigit");
            operatorImage = intent.getStringExtra("operatorImage");
        }
    }

    /**
     * One handler serves three views. The binding class routes each click here, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.btn_recharge, R.id.fetchBillAmmount, R.id.float_back})
    @SuppressLint("NewApi")
    public void submitClick(View view) {
        switch (view.getId()) {
            case R.id.float_back:
                onBackPressed();
                break;
            case R.id.fetchBillAmmount:
                String k_number = etKno.getText().toString();
                // Fetching only needs a non-empty K. number; no other field is checked.
                if (k_number.length() == 0)
                    Toast.makeText(context, "Please Enter K. Number", Toast.LENGTH_SHORT).show();
                else fetchbioll(k_number);
                break;
            case R.id.btn_recharge:
                String amount = etAmount.getText().toString();
                String k_number1 = etKno.getText().toString();
                String remark1 = remark.getText().toString();
                String account_number = etAccountNo.getText().toString();
                String mobile = cutomerMobileNumber.getText().toString();
                // Field values are read first, but the request is built only if isValid passes.
                // The account number is not part of that check, so it may be sent empty.
                if (isValid())
                    inintView(amount,k_number1,remark1,account_number,mobile);
                break;
        }
    }

    /**
     * Builds the bill-fetch request from userId, RechargeNo (the K. number), OperatorId and Token,
     * then encrypts the JSON text and sends it.
     */
    private void fetchbioll(String k_number) {
        // A new IV for every request; it travels with the ciphertext because decrypting the
        // payload needs it.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",uid);
            jsonObject.put("RechargeNo",k_number);
            jsonObject.put("OperatorId",optId);
            jsonObject.put("Token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key comes from CryptLib.SHA256 over a fixed string with length 16. inintView and
            // getResponse use the same derivation, so all three must change together.
            encryptedData= DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER",16),iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        fetchBillData(iv,encryptedData);
    }

    private void fetchBillData(String iv, String data) {
        // Without a connection nothing is sent and nothing is shown to the user.
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // getResponse later matches the flag "fetchBill" to route the reply.
            new CommonAsyncTask(context).fetchBillDetail(iv,data,"fetchBill");
        }
    }

    /**
     * Builds the recharge request. The remark field's text goes out as CustName and the mobile
     * field as CustMobile.
     */
    private void inintView(String amount, String kNumber, String remark, String accountNumber, String mobile) {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",uid);
            jsonObject.put("RechargeNo",kNumber);
            jsonObject.put("Amount",amount);
            jsonObject.put("AccountNo",accountNumber);
            jsonObject.put("CustName",remark);
            jsonObject.put("CustMobile",mobile);
            jsonObject.put("OperatorId",optId);
            jsonObject.put("Token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData= DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER",16),iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Hands the new IV and ciphertext to getOperatorData, which submits them as the recharge.
        getOperatorData(iv,encryptedData);
    }

    private void getOperatorData(String iv, String encryptedData) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            // The flag "makeRecharge" selects the recharge branch in getResponse.
            new CommonAsyncTask(context).makeRecharge(iv,encryptedData,"makeRecharge");
        }
    }

    /**
     * Checks K. number, amount, remark and mobile in that order and stops at the first empty one.
     */
    private boolean isValid() {
        if (!Validations.isFieldNotEmpty(etKno))
            return false;
        if (!Validations.isFieldNotEmpty(etAmount))
            return false;
        if (!Validations.isFieldNotEmpty(remark))
            return false;
        if (!Validations.isFieldNotEmpty(cutomerMobileNumber))
            return false;
        return true;
    }

    private String getColoredSpanned(String text, String color) {
        // Wraps text in a font tag for Html.fromHtml. For example, ("Bill Number : ", "#27A1CA")
        // gives <font color=#27A1CA>Bill Number : </font>.
        return "<font color=" + color + ">" + text + "</font>";
    }

    private void openPopup() {
        // The dialog shows the current message field, so callers set message first.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater mLayoutInflaterOTP = LayoutInflater.from(context);
        View viewOtp = mLayoutInflaterOTP.inflate(R.layout.dialog_otp_registration_login, null);

        dialog.setView(viewOtp);
        TextView login = viewOtp.findViewById(R.id.login);
        TextView status = viewOtp.findViewById(R.id.rechargestatus);

        status.setText(message);
        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The login view is the dialog's only exit: it opens HistoryActivity and then
                // dismisses.
                startActivity(new Intent(context, HistoryActivity.class));
                dialog.dismiss();
            }
        });
        // Back presses and outside taps cannot close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object response, String flag) {

        if (flag.equalsIgnoreCase("makeRecharge")) {
            DataForOperator reponse = (DataForOperator) response;

            if (reponse.getStatus().equalsIgnoreCase("1")) {
                message = reponse.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                new StringTokenizer(message, ".");
                // message was set just above, and the popup shows that text.
                openPopup();
            } else if (reponse.getStatus().equalsIgnoreCase("0")) {
                message = reponse.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        } else if (flag.equalsIgnoreCase("fetchBill")) {

            DataForOperator reponse = (DataForOperator) response;

            // On success the reply carries its own data and iv. The bill details are decrypted
            // with the same key derivation the requests use.
            if (reponse.getStatus().equalsIgnoreCase("1")) {
                message = reponse.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                String data=reponse.getData();
                String iv=reponse.getIv();
                try {
                    decryptedData= DataEncrtDecrypt.getDecryptedData(data,CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER",16),iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The decrypted text is parsed to a JsonElement and mapped onto FetchBillNewData.
                JsonElement jsonElement = new JsonParser().parse(decryptedData);
                FetchBillNewData data1= new Gson().fromJson(jsonElement,FetchBillNewData.class);
                // Fetched values overwrite anything the user typed in amount, account number,
                // remark and mobile.
                etAmount.setText(data1.getAmount());
                etAccountNo.setText(data1.getAccountNumber());
                remark.setText(data1.getName());
                cutomerMobileNumber.setText(data1.getMobile());
                // Amount, account number and remark become non-editable by touch, so the recharge
                // sends the fetched values. The mobile field stays editable.
                etAccountNo.setFocusableInTouchMode(false);
                etAmount.setFocusableInTouchMode(false);
                remark.setFocusableInTouchMode(false);

                // The local name and billNumber hide the fields of the same names inside this
                // block.
                String name=getColoredSpanned("Customer Name : ", "#27A1CA");
                String duedate=getColoredSpanned("Bill Due Date : ", "#27A1CA");
                String payAmount=getColoredSpanned("Amount Payable : ", "#27A1CA");
                String billNumber=getColoredSpanned("Bill Number : ", "#27A1CA");
                // The detail panel becomes visible only after a successful fetch.
                llDetailBillFetch.setVisibility(View.VISIBLE);
                CustomerName.setText(Html.fromHtml(name + " " + data1.getName()));
                billDueDate.setText(Html.fromHtml(duedate + " " + data1.getDueDate()));
                ammountPayble.setText(Html.fromHtml(payAmount+ " " + data1.getAmount()));
                // Qualified with RetailerElcetricityActivity.this because the local String
                // billNumber hides the view field.
                RetailerElcetricityActivity.this.billNumber.setText(Html.fromHtml(billNumber+ " " + data1.getBillNumber()));
            } else if (reponse.getStatus().equalsIgnoreCase("0")) {
                message = reponse.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
