/*
 * Shows a retailer's recharge history in a list and lets the user filter it by date range and
 * mobile number. On creation it reads the stored login record for the user id and token. It then
 * sets both dates to today and sends a query built from those values and the intent's paging and
 * operator extras. Every query, initial or filtered, is JSON encrypted with a fresh IV and sent
 * through CommonAsyncTask under the tag rechargeHistory. getResponse decrypts the reply with the
 * IV returned alongside it and parses it into DataForrechargeHistory records, which it shows, or
 * it shows the noData view. The filter dialog, the date pickers and the contact picker all write
 * into shared fields that the next query reads.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.AccountreportsAdapter;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.DataForrechargeHistory;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.RechargeData;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActvityReportsRetailer extends AppCompatActivity implements ApiResponse, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.float_back)
    ImageView floatBack;
    /**
     * Fixed list of operator entries built by prepareOperatorLogos, with id strings running from 0
     * to 10.
     */
    private List<RechargeData> rechargeDatas;
    private AccountreportsAdapter adapter;
    private Context context;
    private String startDate;
    /**
     * The last decoded history. It is replaced on every successful reply and cleared when a
     * filtered search starts.
     */
    List<DataForrechargeHistory> historyList;
    /**
     * User id and session token from the stored login record, sent in every query. They stay at 0
     * and null when no record is stored.
     */
    private int uid;
    private String token;
    private String encryptedData;
    /**
     * Paging bounds sent as-is in each query. onCreate replaces these empty defaults with the
     * startpage and endpage extras, which become null when an extra is absent.
     */
    private String startPage = "";
    private String endPage = "";
    /**
     * iv is replaced before each request and must match the one sent with encryptedData. A null
     * operatorId or mobileNumber leaves that key out of the query, because JSONObject.put with a
     * null value removes the mapping.
     */
    private String decryptedData, operatorId, mobileNumber, iv;
    private String seDate;
    /**
     * Picker start values, recomputed from the current time each time a picker opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * Set each time the filter dialog is built. The pickers and onActivityResult write into these
     * views, so they are only usable after the dialog has been opened once.
     */
    private TextView fromDateView, toDateView;
    private String fromdate;
    private String todate;
    private EditText mobileNo;
    /**
     * Request code that onActivityResult matches to pick out the contact picker's result.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;


    /**
     * Gives startDate today's date as zero-padded yyyy-MM-dd. Since seDate is also today, the
     * first query covers only the current day.
     */
    private void getBeforeDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dNow = new Date();
        startDate = sdf.format(dNow);
    }

    private void getEnddateStartDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dNow = new Date();
        seDate = sdf.format(dNow);
    }

    /**
     * Builds the filtered query from the dialog's values. Unlike getHistoryData, it sends
     * mobileNo, and it uses fromdate and todate in place of startDate and seDate.
     */
    private void getFilorHistoryData(){
        // A new 16-character IV for each request. getOperatorData sends this same value with the
        // ciphertext.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsHis = new JSONObject();
        try {
            jsHis.put("userId", uid);
            jsHis.put("operatorId", operatorId);
            jsHis.put("endDate", todate);
            jsHis.put("startDate", fromdate);
            jsHis.put("mobileNo", mobileNumber);
            jsHis.put("startPage", startPage);
            jsHis.put("endPage", endPage);
            jsHis.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key is a length-16 SHA256 value from CryptLib over a fixed string, the same
            // derivation getResponse uses to decrypt replies.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsHis), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }

    /**
     * Builds the initial query from the login data, the intent extras and today's startDate and
     * seDate. This query has no mobileNo key.
     */
    private void getHistoryData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsHis = new JSONObject();
        try {
            jsHis.put("userId", uid);
            jsHis.put("operatorId", operatorId);
            jsHis.put("endDate", seDate);
            jsHis.put("startDate", startDate);
            jsHis.put("startPage", startPage);
            jsHis.put("endPage", endPage);
            jsHis.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsHis), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }

    /**
     * Sends the prepared iv and encryptedData under the tag rechargeHistory, the tag that
     * getResponse checks for. With no connection it only shows a toast and sends nothing.
     */
    private void getOperatorData() {
        // passing data to request ...
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).accountReports(iv, encryptedData, "rechargeHistory");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the login record only when the stored user_json is non-empty. Otherwise uid and token
     * keep their defaults.
     */
    private void getUserData() {
        String user_json;
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            user_json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(user_json, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
        }

    }

    /**
     * Builds the filter dialog afresh each time and points the shared view fields at its widgets.
     */
    private void openDialogforFilter() {
        final AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View promptView = layoutInflater.inflate(R.layout.layout_finalfare, null);
        fromDateView = promptView.findViewById(R.id.fromDate);
        toDateView = promptView.findViewById(R.id.toDate);
        TextView btndone = promptView.findViewById(R.id.confirm);
        mobileNo = promptView.findViewById(R.id.input_username);
        ImageView img_contact = promptView.findViewById(R.id.img_contact);
        // Both date fields start at today's seDate, so confirming without picking any date filters
        // on today alone.
        fromDateView.setText(seDate);
        toDateView.setText(seDate);


        // setup a dialog window
        final android.support.v7.app.AlertDialog alertD = alertDialogBuilder.create();
        fromDateView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                openFromDate();
            }
        });

        toDateView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                openTodate();
            }
        });
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The query reads the text of the views rather than the picker fields, so a date
                // that was never picked still carries its preset value. An empty phone field gives
                // an empty mobileNumber.
                mobileNumber = mobileNo.getText().toString();
                fromdate = fromDateView.getText().toString();
                todate = toDateView.getText().toString();
                // Empties the previous results before the new request. historyList stays null
                // until the first reply arrives.
                if (historyList != null){
                    historyList.clear();
                }
                getFilorHistoryData();
                alertD.dismiss();
            }
        });
        img_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen contact comes back to onActivityResult with
                // REQUEST_CODE_PICK_CONTACTS.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);
            }
        });
        // set the prompt view on the dialog
        alertD.setView(promptView);
        alertD.show();
    }
    /**
     * Opens a picker preset to the current date, not to the date shown in the field.
     */
    private void openFromDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The picker's month index is 0-based, hence the +1. The parts are not
                        // zero-padded, so month index 2 and day 5 give year-3-5, while the preset
                        // text has the year-03-05 form.
                        fromdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        fromDateView.setText(fromdate);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    private void openTodate() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Uses the same unpadded format as openFromDate.
                        todate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        toDateView.setText(todate);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Fills a fixed list of eleven operator entries, with ids 0 to 10 and their logos.
     */
    private void prepareOperatorLogos() {
        rechargeDatas = new ArrayList<>();
        rechargeDatas.add(new RechargeData("0", "Aircel", R.drawable.aircel));
        rechargeDatas.add(new RechargeData("1", "Airtel", R.drawable.airtel));
        rechargeDatas.add(new RechargeData("2", "idea", R.drawable.idea));
        rechargeDatas.add(new RechargeData("3", "vodafone", R.drawable.vodafone));
        rechargeDatas.add(new RechargeData("4", "Bsnl", R.drawable.bsnl));
        rechargeDatas.add(new RechargeData("5", "MTS", R.drawable.uninor_logo));
        rechargeDatas.add(new RechargeData("6", "Telenor", R.drawable.telenor));
        rechargeDatas.add(new RechargeData("7", "Tata Docomo", R.drawable.tatadocomo));
        rechargeDatas.add(new RechargeData("8", "Relince Gsm", R.drawable.icon6));
        rechargeDatas.add(new RechargeData("9", "Jio", R.drawable.jio));
        rechargeDatas.add(new RechargeData("10", "Tata indicom", R.drawable.tatadocomo));
    }

    /**
     * Wired by ActvityReportsRetailer_ViewBinding. fab opens the filter dialog, and float_back
     * leaves the screen.
     */
    @OnClick({R.id.fab, R.id.float_back})
    public void submitClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                openDialogforFilter();
                break;
            case R.id.float_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actvity_reports_retailer);
        ButterKnife.bind(this);
        context = this;
        // getStringExtra returns null for a missing extra, so startPage, endPage or operatorId may
        // be null afterwards.
        Intent intent = getIntent();
        if (intent != null) {
            startPage = intent.getStringExtra("startpage");
            endPage = intent.getStringExtra("endpage");
            operatorId = intent.getStringExtra("operatorId");
        }

        // Order matters: uid and token, then seDate and startDate, must all be set before
        // getHistoryData builds the first query.
        getUserData();
        getEnddateStartDate();
        getBeforeDate();
        getHistoryData();
        prepareOperatorLogos();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        // Every item is reported as handled, including items other than the home button.
        return true;
    }

    @Override
    public void getResponse(Object response, String tag) {
        // Only the rechargeHistory reply is handled, and only when its status is 1. Any other
        // status is ignored.
        if (tag.equalsIgnoreCase("rechargeHistory")) {
            DataForOperator dataOperator = (DataForOperator) response;
            if (dataOperator.getStatus().equalsIgnoreCase("1")) {
                String encData = dataOperator.getData();
                String iv = dataOperator.getIv();
                try {
                    // Decrypts with the IV sent back in the reply, using the same derived key that
                    // encrypted the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(encData, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(decryptedData);
                Gson gson = new Gson();
                // For this TypeToken, the decrypted text must be a JSON array of history records.
                historyList = gson.fromJson(jsonElement, new TypeToken<List<DataForrechargeHistory>>() {
                }.getType());
                // An empty result only shows noData. On each non-empty reply, the one-column grid
                // layout and a new adapter are set up again.
                if (historyList.isEmpty()) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new AccountreportsAdapter(context, historyList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // check whether the result is ok
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_CONTACTS:
                    Uri result =  data.getData();
                    Cursor cursor =  managedQuery(result,      null, null, null, null);
                    if (cursor.moveToFirst()) {



                        String id =cursor.getString(          cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER is compared as the string 1. A contact without a number
                        // leaves the field unchanged.
                        String hasPhone =  cursor.getString(  cursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER ));

                        if ( hasPhone.equalsIgnoreCase("1") ) {

                            // Takes the first phone row of that contact. data1 is the column read
                            // for the number.
                            Cursor phones =  getContentResolver( ).query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{String.valueOf(id)}, null);

                            phones.moveToFirst();
                            String phoneNumber =  phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            // strip the leading zero or the country code and all whitespace
                            if (phoneNumber.startsWith("0")){
                                String newMobile = phoneNumber.substring(1, phoneNumber.length());
                                String mNo = newMobile.replaceAll("\\s+", "");
                                mobileNo.setText(mNo);
                            }else if (phoneNumber.startsWith("+")){
                                String newMobile = phoneNumber.substring(3, phoneNumber.length());
                                String mNo = newMobile.replaceAll("\\s+", "");
                                mobileNo.setText(mNo);

                            }else {
                                mobileNo.setText(phoneNumber.replaceAll("\\s+", ""));
                            }

                        }

                    }

                    break;
            }
        }
    }
}
