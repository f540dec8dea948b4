/*
 * Shows a list of recharge transactions. On creation it reads the stored login JSON for the user
 * id and token, sets today as both ends of the date range and sends an encrypted request. The
 * reply comes back through getResponse, where it is decrypted and parsed into
 * DataForrechargeHistory rows for the RecyclerView. The floating button opens a filter dialog
 * whose dates and mobile number (typed, or taken from a contact) go out as a second request along
 * the same path, together with the paging and operator values from the launching intent. Both
 * request builders write the shared iv and encryptedData fields before getOperatorData reads them,
 * so a request must be fully built before it is sent.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.RecyclerViewAdapterForHistoryMDDF;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.DataForrechargeHistory;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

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
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiResponse so that request results come back through getResponse, matched by their
 * tag string.
 */
public class FosHistroryActvity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    private RecyclerViewAdapterForHistoryMDDF adapter;
    private Context context;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private int uid;
    private String token;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    /**
     * Sent as operatorId in both requests. onCreate replaces this default with the intent's
     * "operatorId" extra whenever an intent is present, and getStringExtra gives null when that
     * extra is absent.
     */
    private String operatorId = "-1";
    /**
     * Paging bounds taken as strings from the launching intent and sent unchanged with every
     * request.
     */
    private String startPage;
    private String endPage;
    private TextView fromDateView;
    private TextView toDateView;
    /**
     * startDate and seDate hold the first request's range; both are set to today in onCreate, and
     * seDate also presets the filter dialog's two date fields.
     */
    private String startDate;
    private String seDate;
    /**
     * Range for filtered searches, read from the dialog's text fields on confirm.
     */
    private String fromdate;
    private String todate;
    private TextView confirm;
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * A fresh 16-character IV is made for each request; it is kept in a field because
     * getOperatorData sends it alongside encryptedData.
     */
    private String iv;
    private String encryptedData;
    private String decryptedData;
    /**
     * Points at the input of the most recently opened filter dialog, so a picked contact's number
     * lands in that dialog.
     */
    private EditText mobileNo;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private String mobileNumber;
    /**
     * The adapter holds this same list object, so clearing the list empties the display;
     * getResponse replaces it with a new list and a new adapter.
     */
    private List<DataForrechargeHistory> historyList = new ArrayList<>();
    /**
     * Today's date as yyyy-MM-dd, used as the start of the first request's range.
     */
    private void getBeforeDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        startDate = format.format(new Date());
    }

    /**
     * Same format and value as getBeforeDate but used as the end date, so the first load covers
     * only the current day.
     */
    private void getEnddateStartDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        seDate = format.format(new Date());
    }

    /**
     * Builds the unfiltered request JSON, encrypts its text using a key from CryptLib.SHA256 and
     * the new IV, then hands off to getOperatorData to send it.
     */
    private void getHistoryData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject payloaddata = new JSONObject();
        try {
            payloaddata.put("userId", uid);
            payloaddata.put("operatorId", operatorId);
            payloaddata.put("endDate", seDate);
            payloaddata.put("startDate", startDate);
            payloaddata.put("startPage", startPage);
            payloaddata.put("endPage", endPage);
            payloaddata.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On either exception only the stack trace is printed, and encryptedData keeps its
        // previous value (null the first time), which getOperatorData still sends.
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(payloaddata), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }

    /**
     * Sends the current iv and encryptedData under the tag "rechargeHistory", the tag getResponse
     * checks for; when offline only a toast is shown.
     */
    private void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context))
            new CommonAsyncTask(context).getFOsHistory(iv, encryptedData, "rechargeHistory");
        else
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Works like getHistoryData but uses the dialog's fromdate and todate and adds the entered
     * mobile number, which is sent even when it is empty.
     */
    private void getSearchHistory() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject payloaddata = new JSONObject();
        try {
            payloaddata.put("userId", uid);
            payloaddata.put("operatorId", operatorId);
            payloaddata.put("endDate", todate);
            payloaddata.put("startDate", fromdate);
            payloaddata.put("mobileNo", mobileNumber);
            payloaddata.put("startPage", startPage);
            payloaddata.put("endPage", endPage);
            payloaddata.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(payloaddata), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }


    /**
     * Makes the toolbar the action bar with an up arrow and a white title, and turns the up arrow
     * back on after every fragment back-stack change.
     */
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
     * Reads the user id and token from the stored login JSON; when that preference is empty they
     * stay at 0 and null and are sent that way.
     */
    private void getUserData() {
        if (AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
        } else {
            String userData = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userData, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            token = loginData.getToken();
        }
        operatorName.setText("Transaction History");
    }

    /**
     * Builds a new dialog each time the floating button is pressed, rebinding the date, number and
     * confirm fields to the new views.
     */
    private void openDialogforFilter() {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_finalfare, null);

        fromDateView = view.findViewById(R.id.fromDate);
        toDateView = view.findViewById(R.id.toDate);
        mobileNo = view.findViewById(R.id.input_username);
        confirm = view.findViewById(R.id.confirm);
        ImageView contactImage = view.findViewById(R.id.img_contact);

        // Both dates start at today, so confirming without picking anything searches only the
        // current day.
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
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text fields are read rather than fromdate and todate, so a preset date and a
                // picked date are handled the same way.
                mobileNumber = mobileNo.getText().toString();
                fromdate = fromDateView.getText().toString();
                todate = toDateView.getText().toString();
                // A non-empty list implies an adapter exists, because getResponse creates the
                // adapter only for non-empty results.
                if (!historyList.isEmpty()) {
                    historyList.clear();
                    adapter.notifyDataSetChanged();
                }
                getSearchHistory();
            dialog.dismiss();
            }
        });
        contactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);
            }
        });
        dialog.setView(view);
        dialog.show();

    }

    /**
     * Opens a date picker set to today; the chosen date overwrites both fromdate and the label.
     */
    private void openFromDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so
                // month index 2 and day 7 give "-3-7" after the year, unlike the padded yyyy-MM-dd
                // preset.
                fromdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                fromDateView.setText(fromdate);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void openTodate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Built the same way as fromdate: the zero-based month plus one, with no zero
                // padding.
                todate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                toDateView.setText(todate);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Acts only on the "rechargeHistory" tag with status "1"; any other status leaves the list and
     * the views untouched. The data is decrypted with the IV carried in the reply, not the one
     * used for the request.
     */
    @Override
    public void getResponse(Object obj, String tag) {
        if (tag.equalsIgnoreCase("rechargeHistory")) {
            DataForOperator response = (DataForOperator) obj;
            if (response.getStatus().equalsIgnoreCase("1")) {
                String encrytedData = response.getData();
                String init = response.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(encrytedData, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), init);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parse = new JsonParser();
                JsonElement mJson = parse.parse(decryptedData);
                Gson gson = new Gson();
                Type type = new TypeToken<List<DataForrechargeHistory>>() {
                }.getType();
                // An empty result shows the noData label but leaves any earlier adapter in place.
                historyList = gson.fromJson(mJson, type);
                if (historyList.isEmpty()) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    // A grid with one column, which lays rows out like a vertical list.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new RecyclerViewAdapterForHistoryMDDF(context, historyList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The contact picked from the filter dialog fills its mobile field, without a leading zero or
     * a "+" and two-digit country code, and without whitespace.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = managedQuery(contactData, null, null, null, null);
            // Only the first row of the picked contact is read.
            if (c.moveToFirst()) {
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhone.equalsIgnoreCase("1")) {
                    // Looks up the phone rows for this contact id and takes the number column of
                    // the first row.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    phones.moveToFirst();
                    String cNumber = phones.getString(phones.getColumnIndex("data1"));
                    phones.close();
                    // For example, "0 12 34" becomes "1234" once the leading zero and the spaces
                    // are removed.
                    if (cNumber.startsWith("0")) {
                        cNumber = cNumber.substring(1);
                    } else if (cNumber.startsWith("+")) {
                        cNumber = cNumber.substring(3);
                    }
                    mobileNo.setText(cNumber.replaceAll("\\s+", ""));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fos_histrory_actvity);
        // Binding must come before getUserData, which writes to operatorName.
        ButterKnife.bind(this);
        context = this;
        Intent i = getIntent();
        if (i != null) {
            startPage = i.getStringExtra("startpage");
            endPage = i.getStringExtra("endpage");
            operatorId = i.getStringExtra("operatorId");
        }
        // The user data and both dates must be set before getHistoryData builds its payload from
        // them.
        getUserData();
        getEnddateStartDate();
        getBeforeDate();
        getHistoryData();
    }

    /**
     * The up arrow goes back, and every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Bound to both buttons: the floating button opens the filter dialog and the other one goes
     * back.
     */
    @OnClick({R.id.fab, R.id.float_back})
    public void sbubmitClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                openDialogforFilter();
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }
}
