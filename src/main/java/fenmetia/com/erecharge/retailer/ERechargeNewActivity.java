/*
 * Runs the retailer's home dashboard. It reads the saved login JSON from preferences to fill the
 * name and balance, and uses CommonAsyncTask to request the balance, news and operator data. Each
 * request sends a userId/Token payload encrypted under a fresh IV. Replies come back through
 * getResponse, which picks a branch by the type tag given with the request, decrypts the data,
 * parses it with Gson, and writes the balance and operator list back to preferences. A background
 * task compares the installed version name with the store page and may show an update dialog that
 * cannot be cancelled. Drawer items and dashboard tiles open other screens, and the back button
 * must be pressed twice within two seconds to leave.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.activity.AboutUsActivity;
import fenmetia.com.erecharge.activity.ContactUsActivity;
import fenmetia.com.erecharge.activity.ReferAndEarnActivity;
import fenmetia.com.erecharge.activity.ResetPasswordActivity;
import fenmetia.com.erecharge.activity.ResetPinActivity;
import fenmetia.com.erecharge.adapter.PageAdaptewrforBanner;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.login.LoginActivity;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.DataForNews;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.OperatorDataAfterDecrypt;
import fenmetia.com.erecharge.util.ArcView;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.MyTextView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Implementing ApiResponse lets CommonAsyncTask hand its results back to getResponse. Implementing
 * the navigation listener routes drawer item taps to onNavigationItemSelected.
 */
public class ERechargeNewActivity extends AppCompatActivity implements ApiResponse,
        NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.balance_toolbar)
    TextView balanceToolbar;
    @SuppressLint("StaticFieldLeak")
    public static ImageView refresh1;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.marquee_text)
    MyTextView marqueeText;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.refresh_balance)
    LinearLayout refreshBalance;
    @BindView(R.id.arc)
    ArcView arc;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.topTransation)
    LinearLayout topTransation;
    @BindView(R.id.recharge_prepaid_ll)
    LinearLayout rechargePrepaidLl;
    @BindView(R.id.dth_ll)
    LinearLayout dthLl;
    @BindView(R.id.recharge_postpaid_ll)
    LinearLayout rechargePostpaidLl;
    @BindView(R.id.electricty_ll)
    LinearLayout electrictyLl;
    @BindView(R.id.money_tranfser_ll)
    LinearLayout moneyTranfserLl;
    @BindView(R.id.loan_bill_ll)
    LinearLayout loanBillLl;
    @BindView(R.id.water_bill_ll)
    LinearLayout waterBillLl;
    @BindView(R.id.setting_ll)
    LinearLayout settingLl;
    @BindView(R.id.profile)
    LinearLayout profile;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.indicator)
    InkPageIndicator indicator;
    @BindView(R.id.slider_main)
    AutoScrollViewPager sliderMain;
    @BindView(R.id.userName)
    MyTextView userName;
    @BindView(R.id.profile_notification)
    ImageView profileNotification;
    /**
     * The news lists are filled only when a successful "newsData" reply is handled, and stay null
     * until then.
     */
    private List<DataForNews.TextNewsBean> textNews;
    private List<DataForNews.ImageNewsBean> headerImage;

    /**
     * These views sit in the drawer header and stay null until drawersetup assigns them, so the
     * balance reply handler depends on drawersetup having run first.
     */
    private TextView nameuser, emailuser, myblnce;
    private int userId;
    private Menu menu;
    /**
     * balance holds the numeric value; balance1 is its String.valueOf form shown in the toolbar,
     * for example 250.0 becomes "250.0".
     */
    private String balance1;
    private double balance;
    private String name;
    private String token;
    private String RoleId;
    /**
     * Shared by getNewsData and inintView, each of which overwrites it with a new IV before
     * encrypting; the balance methods use a local IV instead.
     */
    private String iv;
    private Context context;
    private String email;
    /**
     * Reused by every branch of getResponse to hold the latest decrypted reply before it is
     * parsed.
     */
    private String decryptedData;
    private JSONObject balanceJson;
    /**
     * Overwritten by each request method just before that method passes it to CommonAsyncTask.
     */
    private String encryptedData;
    /**
     * Arms the two-press exit; the Handler in callFinishApp clears it two seconds after the first
     * press.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * The first back press only arms the flag and shows a toast. A second press inside the window
     * runs the normal back handling and then finishAffinity, which closes every activity in this
     * task. For example, presses at 0 s and 1.5 s exit the app, but a second press at 2.5 s just
     * shows the toast again.
     */
    private void callFinishApp() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            ActivityCompat.finishAffinity(this);
            overridePendingTransition(0, R.anim.slide_out_bottom);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
        // A Handler created on the main thread posts the reset to the main looper, so the flag is
        // changed on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @SuppressLint("SetTextI18n")
    private void drawersetup(Toolbar toolbar) {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        // syncState draws the toggle's icon for the current drawer state; the custom icon set
        // right after it replaces that drawn icon.
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_side_menu);
        NavigationView navigationView = findViewById(R.id.nav_view);
        View hView = navigationView.getHeaderView(0);
        nameuser = hView.findViewById(R.id.user_name);
        emailuser = hView.findViewById(R.id.user_email);
        myblnce = hView.findViewById(R.id.myblnce);
        nameuser.setText(name);
        emailuser.setText(email);
        // Prefixes the rupee sign to the default double text, so a balance of 100 shows as
        // "₹100.0".
        myblnce.setText("\u20B9" + balance);
        navigationView.setNavigationItemSelectedListener(ERechargeNewActivity.this);
    }

    /**
     * Reads the installed versionName and starts GetLatestVersion, whose onPostExecute compares it
     * with the published one.
     */
    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        currentVersion = pInfo.versionName;

        new GetLatestVersion().execute();


    }

    /**
     * Builds a JSON body with userId and Token and encrypts it using a key from CryptLib.SHA256
     * and a new 16-length IV. The IV is sent with the ciphertext so the reply can be matched to
     * the right decryption. The "mainbalance" tag makes getResponse parse the reply as a
     * DataForLogin. Without a connection it shows a toast and sends nothing.
     */
    private void getMainBalance() {
        String iv = CryptLib.generateRandomIV(16);
        balanceJson = new JSONObject();
        try {
            balanceJson.put("userId", userId);
            balanceJson.put("Token", token);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(balanceJson), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getBalance(iv, encryptedData, "mainbalance");


        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds the same payload as getMainBalance but calls getBalanceClick. It uses the same
     * "mainbalance" tag, so the same branch of getResponse handles the reply.
     */
    private void getMainBalanceClicck() {
        String iv = CryptLib.generateRandomIV(16);
        balanceJson = new JSONObject();
        try {
            balanceJson.put("userId", userId);
            balanceJson.put("Token", token);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(balanceJson), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getBalanceClick(iv, encryptedData, "mainbalance");


        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Encrypts the same userId/Token payload into the shared iv and encryptedData fields, then
     * passes them to getNewsData1.
     */
    private void getNewsData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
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

        getNewsData1(iv, encryptedData);
    }

    /**
     * Sends the news request only when a connection exists; unlike the balance calls, it shows no
     * toast when offline.
     */
    private void getNewsData1(String iv, String encryptedData) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getNewsData(iv, encryptedData, "newsData");


        }
    }

    /**
     * The "operatorData" tag routes the reply to the branch that stores the operator list in
     * preferences. Offline, nothing is sent and no toast is shown.
     */
    private void getOperatorData(String iv, String encryptedData) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getOperatorData(iv, encryptedData, "operatorData");


        }
    }

    /**
     * Loads the stored login. If "user_json" is empty, userId stays 0, token and name stay null
     * and balance stays 0.0, and those defaults are shown and later sent in requests. It ends by
     * starting the version check.
     */
    private void getUserData() {


        String loginResponse = AppController.getPreferences("user_json", "");

        if (!loginResponse.equalsIgnoreCase("")) {

            String userdata = AppController.getInstance().getPreference().getString("user_json", "");

            // Parses the stored JSON back into LoginDataAfterDecryption, the same type the balance
            // reply writes under this key. That is how a refreshed balance survives into the next
            // launch.
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userdata, LoginDataAfterDecryption.class);

            RoleId = String.valueOf(loginData.getRoleId());
            userId = loginData.getUserId();
            name = loginData.getName();
            email = loginData.getEmail();
            balance = loginData.getBalance();
            token = loginData.getToken();


        }
        userName.setText(name);
        // String.valueOf on a double always gives at least one decimal digit, so 100 shows as
        // "100.0".
        balance1 = String.valueOf(balance);
        balanceToolbar.setText(balance1);
        getCurrentVersion();
    }

    /**
     * Builds the encrypted userId/Token request for operator data. Its reply is saved under
     * "json_operator".
     */
    private void inintView() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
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
     * Installs the toolbar as the action bar and hides the home, up and title elements.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    // Reads the published version name from the store page and offers an update when it differs
    @SuppressLint("StaticFieldLeak")
    class GetLatestVersion extends AsyncTask<String, String, JSONObject> {

        private ProgressDialog progressDialog;

        private GetLatestVersion() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the background thread through doInBackground. It fetches the store page with
         * Jsoup and stores the text of the seventh element with that class (index 6) in
         * latestVersion. Any failure is caught and printed, leaving latestVersion unchanged, which
         * is null on a first run. The empty JSONObject it returns is never read.
         */
        private JSONObject fetchLatestVersion() {

            try {
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=com.example.mobileapp").get();
                latestVersion = document.getElementsByClass("htlgb").get(6).text();
            } catch (Exception e) {
                e.printStackTrace();
            }


            return new JSONObject();
        }


        @Override
        protected JSONObject doInBackground(String... args) {

            return fetchLatestVersion();
        }

        @SuppressLint({"WrongThread", "SetTextI18n"})
        @Override
        protected void onPostExecute(JSONObject json) {

            if (latestVersion != null) {
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                    if (!isFinishing()) {
                        showUpdateDialog();

                    }
                } else {
                    try {
                        updateDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                super.onPostExecute(json);
            }

        }
    }

    /**
     * Set from PackageInfo.versionName in getCurrentVersion before the background task starts.
     */
    String currentVersion;

    /**
     * Written by the background fetch and read in onPostExecute.
     */
    String latestVersion;

    /**
     * Kept so that a later check with a matching version can dismiss the dialog.
     */
    Dialog updateDialog;

    /**
     * setCancelable(false) means the back key and outside taps cannot close it, so the user must
     * choose Update or Cancel.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("A New Update is Available")
                .setIcon(R.drawable.svm_update);


        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {

                    // clear() removes every stored key, including "json_operator", not just the
                    // login, so the user must sign in again after updating.
                    AppController.getInstance().getPreferenceEditor().clear().commit();


                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.mobileapp"));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling the update closes this dashboard rather than only the dialog.
                finish();
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        updateDialog = builder.show();
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object response, String type) {

        if (type.equalsIgnoreCase("mainbalance")) {

            DataForLogin dataForLogin = (DataForLogin) response;
            String status = dataForLogin.getStatus();

            if (status.equalsIgnoreCase("1")) {
                String data = dataForLogin.getData();
                String iv = dataForLogin.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                JsonParser parser = new JsonParser();
                // JsonParser turns the decrypted text into a tree that Gson then maps onto the
                // model.
                JsonElement jsonElement = parser.parse(decryptedData);

                Gson gson = new Gson();
                LoginDataAfterDecryption loginData = gson.fromJson(jsonElement, LoginDataAfterDecryption.class);
                // Re-serializing and committing under "user_json" lets getUserData reload the
                // refreshed balance and profile on the next launch. commit writes synchronously.
                String user_json = AppController.getInstance().getGson().toJson(loginData);
                AppController.getInstance().getPreferenceEditor().putString("user_json", user_json).commit();
                balance = loginData.getBalance();
                balance1 = String.valueOf(balance);
                balanceToolbar.setText(balance1);
                // Updates both the toolbar and the drawer header. This depends on drawersetup
                // having assigned myblnce, which it has, because onResume triggers this request
                // after onCreate.
                myblnce.setText(balance1);
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(context, dataForLogin.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (type.equalsIgnoreCase("newsData")) {

            // The news reply uses the DataForOperator envelope, which has the same status, data,
            // iv and message fields.
            DataForOperator dataForOperator = (DataForOperator) response;

            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {

                String data = dataForOperator.getData();
                String iv = dataForOperator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                JsonParser parser = new JsonParser();

                JsonElement jsonElement = parser.parse(decryptedData);

                Gson gson = new Gson();
                DataForNews news = gson.fromJson(jsonElement, DataForNews.class);

                headerImage = news.getImageNews();

                // The slider slows each page change by a factor of 7, advances every 10000 ms, and
                // with cycle on wraps from the last banner back to the first.
                sliderMain.setScrollDurationFactor(7);

                sliderMain.setAdapter(new PageAdaptewrforBanner(context, headerImage));

                sliderMain.setInterval(10000);

                sliderMain.setCycle(true);

                sliderMain.startAutoScroll();


                textNews = news.getTextNews();

                // Joins each title with a trailing separator. For example, titles "A" and "B" give
                // "A | B | ", and an empty list gives "".
                String Marquee = "";

                for (int i = 0; i < textNews.size(); i++) {
                    Marquee = Marquee + "" + textNews.get(i).getTitle() + " | ";
                }
                marqueeText.setText(Marquee);
            } else {
                if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                    Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        } else if (type.equalsIgnoreCase("operatorData")) {
            DataForOperator dataForOperator = (DataForOperator) response;
            if (dataForOperator.getStatus().equalsIgnoreCase("1")) {
                String data = dataForOperator.getData();
                String iv = dataForOperator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();

                JsonElement jsonElement = parser.parse(decryptedData);

                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds
                // OperatorDataAfterDecrypt objects rather than generic maps.
                List<OperatorDataAfterDecrypt> operatorDataAfterDecrypts = gson.fromJson(jsonElement, new TypeToken<List<OperatorDataAfterDecrypt>>() {
                }.getType());
                String operatorData = AppController.getInstance().getGson().toJson(operatorDataAfterDecrypts);
                // The operator list is stored in preferences under "json_operator"; nothing in
                // this class reads it back.
                AppController.getInstance().getPreferenceEditor().putString("json_operator", operatorData).commit();

            } else {
                if (dataForOperator.getStatus().equalsIgnoreCase("0")) {
                    Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        callFinishApp();

    }

    /**
     * The order matters. ButterKnife must bind the views before getUserData writes to them, and
     * context must be set before any Toast or CommonAsyncTask uses it. getUserData must run before
     * the news and operator requests because it supplies userId and token, and before drawersetup
     * because it supplies the header values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_newerecharge);
        ButterKnife.bind(this);
        context = this;


        getUserData();


        getNewsData();
        inintView();
        setSupportActionBar(toolbar);
        drawersetup(toolbar);
        // A TextView with marquee ellipsizing scrolls only while selected, so this starts the news
        // ticker moving.
        marqueeText.setSelected(true);

    }

    /**
     * Keeps a reference to the menu but inflates no items; returning true still lets the menu be
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        return true;
    }

    /**
     * Maps each drawer item to a screen. The update item tries the market: scheme first and falls
     * back to the web store page when no app can handle it. History and reports receive fixed page
     * ranges of 1–20 and 1–100 and operator ids "0" and "-1". Logout runs only when a login is
     * stored; it clears every preference, opens LoginActivity and finishes this screen. The drawer
     * is closed for every item, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intent;
        int i = item.getItemId();
        if (i == R.id.update) {

            String appPackageName = getPackageName(); // package name of the app
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        } else if (i == R.id.notification) {
            intent = new Intent(context, RetailerHitoryActivity.class).putExtra("startpage", "1").putExtra("endpage", "20").putExtra("operatorId", "0");
            startActivity(intent);
        } else if (i == R.id.contactus) {
            Intent in = new Intent(this, ContactUsActivity.class);
            startActivity(in);
        } else if (i == R.id.logout) {

            String loginResponse = AppController.getPreferences("user_json", "");

            if (!loginResponse.equalsIgnoreCase("")) {

                AppController.getInstance().getPreferenceEditor().clear().commit();
                Intent intentlogout = new Intent(context, LoginActivity.class);
                startActivity(intentlogout);
                finish();
            }

        } else if (i == R.id.profile) {
            intent = new Intent(context, RetailerProfileActivity.class);
            startActivity(intent);
        } else if (i == R.id.enquirylist) {
            intent = new Intent(context, ActvityReportsRetailer.class).putExtra("startpage", "1").putExtra("endpage", "100").putExtra("operatorId", "-1");
            startActivity(intent);
        } else if (i == R.id.resetPassword) {
            intent = new Intent(context, ResetPasswordActivity.class).putExtra("activityName", "Retailer");
            startActivity(intent);
        } else if (i == R.id.resetPin) {
            intent = new Intent(context, ResetPinActivity.class).putExtra("activityName", "Retailer");
            startActivity(intent);
        } else if (i == R.id.about_us) {
            intent = new Intent(context, AboutUsActivity.class);
            startActivity(intent);
        } else if (i == R.id.community) {
            intent = new Intent(context, ReferAndEarnActivity.class);
            startActivity(intent);
        } else if (i == R.id.transaction) {
            intent = new Intent(context, HistoryActivity.class);
            startActivity(intent);
        } else if (i == R.id.complaint) {
            intent = new Intent(context, RetailerComplaintList.class);
            startActivity(intent);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Refreshes the balance each time the screen returns to the foreground, including the first
     * time after onCreate and after coming back from a recharge or payment screen.
     */
    @Override
    public void onResume() {
        getMainBalance();
        super.onResume();


    }

    /**
     * ButterKnife routes taps on every listed view here. Each tile plays the bounce animation,
     * then either refreshes the balance or opens a screen. RetailerOperatorActivity receives a
     * rechargeId string per tile: 0, 1, 2, 3, 4, 6 or 9.
     */
    @OnClick({R.id.refresh_balance, R.id.topTransation, R.id.recharge_prepaid_ll, R.id.dth_ll, R.id.recharge_postpaid_ll, R.id.electricty_ll, R.id.money_tranfser_ll, R.id.loan_bill_ll, R.id.water_bill_ll, R.id.profile})
    public void submitClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_balance:
                refreshBalance.startAnimation(AnimationUtils.loadAnimation(refreshBalance.getContext(), R.anim.bounce));
                // Uses the click variant of the balance request; its reply is handled by the same
                // "mainbalance" branch as the onResume refresh.
                getMainBalanceClicck();
                break;

            case R.id.topTransation:
                topTransation.startAnimation(AnimationUtils.loadAnimation(topTransation.getContext(), R.anim.bounce));
                startActivity(new Intent(context, HistoryActivity.class));
                break;
            case R.id.recharge_prepaid_ll:
                rechargePrepaidLl.startAnimation(AnimationUtils.loadAnimation(rechargePrepaidLl.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerOperatorActivity.class).putExtra("rechargeId", "0"));
                break;


            case R.id.dth_ll:
                dthLl.startAnimation(AnimationUtils.loadAnimation(dthLl.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerOperatorActivity.class).putExtra("rechargeId", "1"));
                break;


            case R.id.recharge_postpaid_ll:
                rechargePostpaidLl.startAnimation(AnimationUtils.loadAnimation(rechargePostpaidLl.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerOperatorActivity.class).putExtra("rechargeId", "2"));
                break;


            case R.id.electricty_ll:
                electrictyLl.startAnimation(AnimationUtils.loadAnimation(electrictyLl.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerOperatorActivity.class).putExtra("rechargeId", "3"));
                break;


            case R.id.money_tranfser_ll:
                moneyTranfserLl.startAnimation(AnimationUtils.loadAnimation(topTransation.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerOperatorActivity.class).putExtra("rechargeId", "4"));
                break;


            case R.id.loan_bill_ll:
                loanBillLl.startAnimation(AnimationUtils.loadAnimation(topTransation.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerOperatorActivity.class).putExtra("rechargeId", "6"));
                break;


            case R.id.water_bill_ll:
                waterBillLl.startAnimation(AnimationUtils.loadAnimation(electrictyLl.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerOperatorActivity.class).putExtra("rechargeId", "9"));
                break;


            case R.id.profile:
                profile.startAnimation(AnimationUtils.loadAnimation(profile.getContext(), R.anim.bounce));
                startActivity(new Intent(context, RetailerProfileActivity.class));
                break;


        }
    }

}
