/*
 * Shows a master distributor's recharge history, fetched through an encrypted request and reply,
 * and lets the user narrow it with a filter dialog. On creation it reads paging and operator
 * values from the launching intent, loads the user id and token from stored login JSON, sets both
 * default dates to today and requests that day's history. The default request and the filtered
 * request each build a JSON body and encrypt it into the shared iv and encryptedData fields, then
 * call getOperatorData to send it. The reply arrives later in getResponse, which decrypts it and
 * fills the list. Picking a contact writes a phone number back into the filter dialog's field.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.AdapterForAccountReportMDDF;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.DataForrechargeHistory;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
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

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AcccountreportsMd extends AppCompatActivity implements ApiResponse {

    protected Context context;
    /**
     * Each request builder writes this pair just before getOperatorData reads it, so a build and
     * its send must stay together; a new request overwrites the previous pair.
     */
    protected String iv;
    protected String encryptedData;
    private String decryptedData;
    private String startPage;
    private String endPage;
    /**
     * The "-1" default survives only when there is no intent; otherwise onCreate overwrites it
     * with the "operatorId" extra.
     */
    private String operatorId = "-1";
    /**
     * getResponse replaces this reference with each parsed reply, and the filter submit clears it
     * before sending a new request.
     */
    private List<DataForrechargeHistory> historyList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private int uid;
    private String token;
    /**
     * Set by getEnddateStartDate to today in yyyy-MM-dd form; used as the default end date and as
     * the initial text of both filter date fields.
     */
    private String seDate;
    /**
     * Also today's date, so the request sent at start-up covers a single day.
     */
    private String startDate;
    private AdapterForAccountReportMDDF adapter;
    private TextView fromDateView;
    private int mYear;
    private int mMonth;
    private int mDay;
    private TextView toDateView;
    private int mHour;
    private int mMinute;
    /**
     * The filter's end and start dates, taken from the dialog's text views when the user submits;
     * the date pickers also write them.
     */
    private String todate;
    private String fromdate;
    private EditText mobileNo;
    /**
     * The number typed or picked in the filter dialog; it can be an empty string and is sent as
     * is.
     */
    private String mobileNumber;
    /**
     * Passed to the contact picker and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;

    /**
     * Bound to the fab by the view binding class; opens the filter dialog.
     */
    @OnClick(R.id.fab)
    public void filter() {
        openDialogforFilter();
    }

    @OnClick(R.id.float_back)
    public void submit() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acccountreports_md);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            startPage = intent.getStringExtra("startpage");
            endPage = intent.getStringExtra("endpage");
            operatorId = intent.getStringExtra("operatorId");
        }
        // The user id and token must be loaded before getHistoryData, which puts both into the
        // request body.
        getUserData();
        // Both date helpers must run before the first request and before the filter dialog, which
        // reads seDate.
        getEnddateStartDate();
        getBeforeDate();
        getHistoryData();
    }

    /**
     * Formats the current date, the same value getEnddateStartDate produces, so startDate equals
     * seDate.
     */
    private void getBeforeDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        startDate = dateFormat.format(date);
    }

    private void getEnddateStartDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        seDate = dateFormat.format(date);
    }

    /**
     * Builds the same body as getHistoryData, but uses the dialog's dates and adds mobileNo;
     * paging and operator values still come from the launching intent.
     */
    private void getFilterHistoryData() {
        // A new 16-character IV for each request; it is sent next to the ciphertext.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("operatorId", operatorId);
            jsonObject.put("endDate", todate);
            jsonObject.put("startDate", fromdate);
            jsonObject.put("mobileNo", mobileNumber);
            jsonObject.put("startPage", startPage);
            jsonObject.put("endPage", endPage);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If encryption throws, the exception is only logged and encryptedData keeps its
            // previous value, which getOperatorData then sends.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }


    /**
     * Sends the default request that covers today, from startDate to seDate, for the operator and
     * paging range given in the intent.
     */
    private void getHistoryData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("operatorId", operatorId);
            jsonObject.put("endDate", seDate);
            jsonObject.put("startDate", startDate);
            jsonObject.put("startPage", startPage);
            jsonObject.put("endPage", endPage);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }

    /**
     * Sends whatever iv and encryptedData currently hold under the label "rechargeHistory", the
     * label getResponse checks. When offline it only shows a toast and sends nothing.
     */
    protected void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDitributorHistoty(iv, encryptedData, "rechargeHistory");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        });
        return toolbar;
    }

    /**
     * Reads the stored login JSON; when it is empty, uid stays 0 and token stays null, and
     * requests go out with those values.
     */
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userDataJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption user = AppController.getInstance().getGson().fromJson(userDataJson, LoginDataAfterDecryption.class);
            uid = user.getUserId();
            token = user.getToken();
        }
    }

    /**
     * Returns true for every menu item; only the home item does anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    /**
     * Called back when the request finishes. Only the "rechargeHistory" label with status "1" is
     * handled; any other status leaves the screen as it was.
     */
    @Override
    public void getResponse(Object obj, String label) {
        if (label.equalsIgnoreCase("rechargeHistory")) {
            DataForOperator dataForOperator = (DataForOperator) obj;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String data = dataForOperator.getData();
                String iv = dataForOperator.getIv();
                try {
                    // Decrypts with the IV that came back in the reply, not the one sent with the
                    // request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(decryptedData);

                Gson gson = new Gson();
                // Parses the decrypted JSON array into DataForrechargeHistory items; this new list
                // replaces historyList.
                historyList = gson.fromJson(jsonElement, new TypeToken<List<DataForrechargeHistory>>() {
                }.getType());
                // An empty list shows the noData view and leaves any earlier adapter in place.
                if (historyList.isEmpty()) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    // A one-column grid lays the rows out as a plain vertical list; a new adapter
                    // is built for every reply.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new AdapterForAccountReportMDDF(context, historyList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the filter dialog each time it opens and stores its date views and mobile field in
     * fields, which the date pickers and onActivityResult later write into.
     */
    private void openDialogforFilter() {
        final AlertDialog filterDialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams")
        LayoutInflater factory = LayoutInflater.from(this);
        @SuppressLint("InflateParams")
        final View view = factory.inflate(R.layout.layout_finalfare, null);
        fromDateView = view.findViewById(R.id.fromDate);
        toDateView = view.findViewById(R.id.toDate);
        mobileNo = view.findViewById(R.id.input_username);
        TextView sendBtn = view.findViewById(R.id.confirm);
        ImageView img_contact = view.findViewById(R.id.img_contact);

        // Both fields start at today's date, so submitting without changes filters a single day.
        fromDateView.setText(seDate);
        toDateView.setText(seDate);
        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFromDate();
            }
        });

        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTodate();
            }
        });
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read when the user submits, so picker choices and typed or picked
                // numbers are all included.
                mobileNumber=mobileNo.getText().toString();
                fromdate = fromDateView.getText().toString();
                todate = toDateView.getText().toString();
                // Old rows are cleared and the adapter is notified before the new request goes
                // out.
                historyList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The dialog closes right after the request is queued; the rows appear when
                // getResponse runs.
                getFilterHistoryData();
                filterDialog.dismiss();
            }
        });
        // The picked contact comes back in onActivityResult, which writes into mobileNo; this
        // works because the button exists only inside this dialog.
        img_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(
                        Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI );
                startActivityForResult(i, REQUEST_CODE_PICK_CONTACTS);

            }
        });
        filterDialog.setView(view);
        filterDialog.show();
    }

    /**
     * The picker opens on today's date. Calendar months start at zero, hence the +1.
     */
    private void openFromDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // No zero padding is added, so month index 2 and day 5 give "year-3-5", while the
                // default text is in yyyy-MM-dd form.
                fromdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                fromDateView.setText(fromdate);

            }
        }, mYear, mMonth, mDay);
        datePicker.show();
    }
    /**
     * Mirrors openFromDate but writes the end date.
     */
    private void openTodate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                todate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                toDateView.setText(todate);
            }
        }, mYear, mMonth, mDay);
        datePicker.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case (REQUEST_CODE_PICK_CONTACTS):
                if (resultCode == Activity.RESULT_OK) {

                    Uri contactData = data.getData();
                    // Queries the picked contact's row to read its id and whether it has a phone
                    // number.
                    Cursor c =  managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {

                        String id =c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                       String hasPhone =c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                       // HAS_PHONE_NUMBER is read as a string and compared with "1"; contacts
                       // without a number leave the field unchanged.
                       if(hasPhone.equalsIgnoreCase("1")){
                             // Looks up phone rows for that contact id; only the first row's
                             // "data1" column is used.
                             Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                     ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?", new String[]{id}, null);
                             phones.moveToFirst();
                             String cNumber=phones.getString(phones.getColumnIndex("data1"));
                             phones.close();
                             // Drop the leading zero or the country code prefix and all whitespace
                             if(cNumber.startsWith("0")){
                                // For example, "0 98765 43210" loses its first character and its
                                // spaces, giving "9876543210".
                                String replace= cNumber.substring(1,cNumber.length());
                                mobileNo.setText(replace.replaceAll("\\s+",""));
                            }else if(cNumber.startsWith("+")){
                                 // Drops the "+" and the two characters after it, so "+12 3456
                                 // 7890" becomes "34567890".
                                 String replace= cNumber.substring(3,cNumber.length());
                                 mobileNo.setText(replace.replaceAll("\\s+",""));
                             }else{
                                 // Numbers with neither prefix only have their whitespace removed.
                                 mobileNo.setText(cNumber.replaceAll("\\s+",""));
                             }

                        }

                    }
                }
                break;
        }
    }
}
