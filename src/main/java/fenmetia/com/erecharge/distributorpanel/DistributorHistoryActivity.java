/*
 * Shows the signed-in user's recharge transaction history in a list and lets them filter it by
 * date range and mobile number. onCreate reads paging and operator values from the launching
 * intent, loads the user id and token from saved preferences, sets both date bounds to today and
 * requests the history. Each request builds a JSON body, encrypts it with a fresh IV and hands it
 * to CommonAsyncTask under the tag "rechargeHistory". getResponse, the ApiResponse callback,
 * decrypts replies with that tag using the IV each reply carries and rebuilds the list. The filter
 * dialog opened from the floating button collects dates and a number, which can be picked from
 * contacts through onActivityResult, and sends a search request.
 */
package fenmetia.com.erecharge.distributorpanel;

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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributorHistoryActivity extends AppCompatActivity implements ApiResponse {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.noData)
    public TextView noData;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.float_back)
    public ImageView floatBack;

    @BindView(R.id.operator_name)
    public TextView operatorName;
    /**
     * Sent as operatorId in both request bodies; onCreate replaces this default with the intent's
     * "operatorId" extra whenever an intent is present.
     */
    private String operatorId = "-1";


    protected Context context;

    private TextView fromDateView;
    private TextView toDateView;

    private TextView confirm;

    private EditText mobileNo;

    /**
     * iv and encryptedData carry the current request from the builder methods to getOperatorData;
     * every build overwrites both, so a request has to be built right before it is sent.
     */
    protected String iv;
    protected String encryptedData;
    private String decryptedData;

    /**
     * Today's date, refreshed each time a date picker opens and used as that picker's initial
     * selection.
     */
    private int mDay;
    private int mMonth;
    private int mYear;



    private int mHour;
    private int mMinute;
    /**
     * startPage and endPage come from intent extras and are sent unchanged in every request;
     * seDate and startDate both hold today's date as yyyy-MM-dd for the initial load.
     */
    private String startPage,endPage,seDate, startDate;
    /**
     * The filter's chosen range; the pickers write it without zero padding, unlike the yyyy-MM-dd
     * defaults.
     */
    private String fromdate;
    private String todate;
    private String mobileNumber;

    private String token;
    private int uid;



    private RecyclerViewAdapterForHistoryMDDF adapter;
    /**
     * Emptied before a search so old rows disappear while waiting; getResponse replaces it with
     * the parsed reply and gives that list to a new adapter.
     */
    private List<DataForrechargeHistory> historyList = new ArrayList<>();


    /**
     * Sets startDate to today as yyyy-MM-dd; together with getEnddateStartDate this makes the
     * first request cover only the current day.
     */
    private void getBeforeDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        startDate = dateFormat.format(date);
    }

    /**
     * Sets seDate to today; it is the initial request's end date and the default text of both
     * filter date fields.
     */
    private void getEnddateStartDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        seDate = dateFormat.format(date);
    }

    /**
     * Builds the initial request from the user id, operator id, today as both bounds, the paging
     * values and the token. The JSON string is encrypted with a key from CryptLib.SHA256 and a new
     * IV, then sent. If encryption throws, the exception is only printed and encryptedData keeps
     * its previous value.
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
     * Sends whatever iv and encryptedData were last built, tagged "rechargeHistory" so getResponse
     * recognises the reply; with no connection it only shows a toast and nothing is sent.
     */
    protected void getOperatorData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {

            new CommonAsyncTask(context).getDitributorHistoty1(iv, encryptedData, "rechargeHistory");

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * Same request shape as getHistoryData plus mobileNo, but it uses the range chosen in the
     * filter dialog instead of today's date; an empty mobile field is sent as an empty string.
     */
    private void getSearchHistory() {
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
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_SECRET_KEY", 16), iv);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getOperatorData();
    }



    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        /**
         * Keep the back button shown whenever the fragment back stack changes
         * */
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                });

        return toolbar;
    }




    /**
     * Takes the user id and token from the stored login JSON; when no user_json preference is
     * saved, uid stays 0 and token stays null.
     */
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String user_json = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginModel = AppController.getInstance().getGson().fromJson(user_json, LoginDataAfterDecryption.class);

            uid = loginModel.getUserId();
            token = loginModel.getToken();
        }
        operatorName.setText("Transaction History");

    }


    /**
     * Builds the filter dialog from layout_finalfare with both date fields set to today (seDate).
     * The view fields are reassigned on every open, so the date pickers and the contact result
     * write into the most recently opened dialog.
     */
    private void openDialogforFilter() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_finalfare, null);

        fromDateView = view.findViewById(R.id.fromDate);
        toDateView = view.findViewById(R.id.toDate);

        mobileNo = view.findViewById(R.id.input_username);

        confirm = view.findViewById(R.id.confirm);

        final ImageView imgContact = view.findViewById(R.id.img_contact);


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
            public void onClick(View view) {
                // Reads the fields as displayed, so a date the user left untouched is sent as
                // today's yyyy-MM-dd value.
                mobileNumber = mobileNo.getText().toString();
                fromdate = fromDateView.getText().toString();
                todate = toDateView.getText().toString();

                // The list is emptied and the adapter notified before the search, so stale rows
                // vanish while the reply is pending.
                historyList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                getSearchHistory();
                dialog.dismiss();

            }
        });
        imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // The chosen contact comes back to onActivityResult under this request code.
                startActivityForResult(pickContactIntent, REQUEST_CODE_PICK_CONTACTS);

            }
        });

        dialog.setView(view);
        dialog.show();
    }

    /**
     * Opens a picker preset to today; on confirmation the result is stored in fromdate and shown
     * in the from field, which the confirm button reads back.
     */
    private void openFromDate() {

        // Get Current Date
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so picking the third month and the fifth day
                        // produces a value ending in "-3-5".
                        fromdate = year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth;

                        fromDateView.setText(fromdate);


                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Mirror of openFromDate for the end of the range, writing todate and the to field.
     */
    private void openTodate() {
        // Get Current Date
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        todate = year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth;

                        toDateView.setText(todate);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();


    }





    /**
     * Handles only replies tagged "rechargeHistory" with status "1"; any other status leaves the
     * list and views as they were. The data string is decrypted with the IV sent back in the
     * reply, not the request IV, and is then parsed as a JSON array of DataForrechargeHistory
     * items.
     */
    @Override
    public void getResponse(Object result, String tag) {
        if (tag.equalsIgnoreCase("rechargeHistory")) {
            DataForOperator dataObject = (DataForOperator) result;
            if (dataObject.getStatus().equalsIgnoreCase("1")) {
                String data = dataObject.getData();
                String tempIv = dataObject.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_SECRET_KEY", 16), tempIv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                Type typeMyArray = new TypeToken<List<DataForrechargeHistory>>() {
                }.getType();
                historyList = gson.fromJson(mJson, typeMyArray);


                // An empty array shows the noData label and leaves the recycler view's current
                // adapter in place.
                if (historyList.isEmpty()) {
                    noData.setVisibility(View.VISIBLE);

                } else {
                    noData.setVisibility(View.GONE);

                    // A new single-column grid manager and a new adapter are attached on each
                    // non-empty reply, so the list shows the latest reply's items.
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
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
     * Request code that ties the contact-picker intent to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Looks up the picked contact's id and has-phone flag, then queries that contact's phone
        // rows and takes the first row's data1 column into the mobile field. A contact without a
        // phone number leaves the field unchanged.
        if ((requestCode == REQUEST_CODE_PICK_CONTACTS) && (resultCode == RESULT_OK)) {
            Uri contactData = data.getData();

           Cursor c = managedQuery(contactData, null, null, null, null);

            if (c.moveToFirst()) {

                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                String hasPhone =c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                if (hasPhone.equalsIgnoreCase("1")){
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(id)}, null);
                    phones.moveToFirst();
                    String cNumber = phones.getString(phones.getColumnIndex("data1"));
                    phones.close();
                    // A number starting with "0" loses that digit and its spaces, e.g. "0987 654"
                    // becomes "987654". A number with "+" loses its first three characters, e.g.
                    // "+91 98765 43210" becomes "9876543210". A number with neither prefix only
                    // loses its spaces.
                    if (cNumber.startsWith("0")) {
                        String trimmedString = cNumber.substring(1, cNumber.length()).replaceAll("\\s+", "");
                        mobileNo.setText(trimmedString);
                    } else if (cNumber.startsWith("+")) {
                        String trimmedString = cNumber.substring(3, cNumber.length()).replaceAll("\\s+", "");
                        mobileNo.setText(trimmedString);
                    } else {
                        mobileNo.setText(cNumber.replaceAll("\\s+", ""));
                    }
                }
            }
        }
    }


    /**
     * Views are bound and context set before getUserData writes to operatorName, and both date
     * helpers run before getHistoryData reads seDate and startDate. Missing extras leave
     * startPage, endPage and operatorId null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_history2);
        ButterKnife.bind(this);
        context = this;


        Intent intent = getIntent();
        if (intent != null) {
            startPage = intent.getStringExtra("startpage");
            endPage = intent.getStringExtra("endpage");
            operatorId = intent.getStringExtra("operatorId");

        }

        getUserData();
        getEnddateStartDate();
        getBeforeDate();
        getHistoryData();


    }


    /**
     * The toolbar's home arrow acts as back; every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();

        return true;
    }


    /**
     * The view binding attaches this to both the fab and the back image, and the clicked view's id
     * picks the action: the fab opens the filter dialog and the image goes back.
     */
    @OnClick({R.id.fab, R.id.float_back})
    public void sbubmitClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.fab:
                openDialogforFilter();
                break;

            case R.id.float_back:
                onBackPressed();
                break;


        }
    }
}
