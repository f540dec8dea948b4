/*
 * Shows the FOS panel home screen: a drawer menu, a news banner and ticker, the user's balance,
 * and a paged list of retailers. onCreate loads the stored login record into uid and token, then
 * builds encrypted JSON requests for news and the first retailer page. Every request builder
 * writes the shared iv and encryptedData fields, then hands them to CommonAsyncTask. The results
 * come back asynchronously through getResponse, which picks a branch by its flag string. onResume
 * and the load-more callback repeat the same pattern, so each request gets a fresh IV.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.activity.AboutUsActivity;
import fenmetia.com.erecharge.activity.ContactUsActivity;
import fenmetia.com.erecharge.activity.ResetPasswordActivity;
import fenmetia.com.erecharge.activity.ResetPinActivity;
import fenmetia.com.erecharge.adapter.ExpandableListadapterFos;
import fenmetia.com.erecharge.adapter.FosListAdapter;
import fenmetia.com.erecharge.adapter.PageAdaptewrforBannerMdd;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.distributorpanel.ExpandableListAdapter;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.login.LoginActivity;
import fenmetia.com.erecharge.masterdistributorpanle.ExpandableListAdapterMD;
import fenmetia.com.erecharge.masterdistributorpanle.MDistributorHome;
import fenmetia.com.erecharge.model.DataForDistributorList;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.DataForNews;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;
import fenmetia.com.erecharge.util.MyTextView;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FosPanelMainActivity extends AppCompatActivity implements ApiResponse, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    /**
     * Kept as the Activity so the anonymous listeners can start intents and show toasts without
     * referring to the outer class.
     */
    private Context context;
    /**
     * iv and encryptedData hold the most recent request payload; each builder overwrites them just
     * before sending, and decryptedData holds the most recent decrypted response body.
     */
    private String iv, encryptedData, decryptedData;
    private ArrayList<String> expandableListTitle;
    private HashMap<String, List<String>> expandableListDetail;
    @BindView(R.id.list_slidermenu)
    ExpandableListView listSlidermenu;
    @BindView(R.id.add_distributors)
    TextView addDistributors;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.blnctext)
    TextView blnctext;
    @BindView(R.id.myblnce)
    TextView myblnce;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.slider_main)
    AutoScrollViewPager sliderMain;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.dummy)
    ImageView dummy;
    @BindView(R.id.marquee_text)
    MyTextView marqueeText;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.search_et)
    EditText searchEt;
    private TextView text_useremail, text_username;
    private MDistributorHome.NavigationDrawerCallbacks mCallbacks;
    private LinearLayoutManager mLayoutManager;
    /**
     * endPage is sent unchanged with every retailer page request; startPage is not used here, and
     * the page number comes from count instead.
     */
    private String startPage = "1", endPage = "10";
    /**
     * Filled from the stored login record in getUserData and refreshed by each refreshdata
     * response; the request builders read uid and token when they serialize a request.
     */
    private String token,userName1,email,balance;
    private FosListAdapter adapter;
    private List<DataForNews.ImageNewsBean> headerImage;
    /**
     * Turned off when a page comes back empty, which makes the next load-more call pause instead
     * of sending another request.
     */
    private boolean loadMoreData = true;
    /**
     * count is the retailer page number sent as startPage: 1 for the first load, then 2, 3 and so
     * on, one step per load-more.
     */
    private int count = 1, uid, roleid;
    private List<DataForDistributorList> retailers;
    private List<DataForNews.TextNewsBean> textNews;
    /**
     * Set by the first back press and reset by a delayed runnable, so only a second press within
     * the window exits.
     */
    private boolean doubleBackToExitPressedOnce;
    private int mCurrentSelectedPosition = 0;
    private DrawerLayout drawer;

    /**
     * The order matters: views must be bound before use, getUserData must run before any request
     * builder because the builders serialize uid and token, and getUserData also creates the
     * adapter that the retailer response fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fos_panel_main);
        ButterKnife.bind(this);
        context = this;
        setSupportActionBar(toolbarCommon);
        drawersetup(toolbarCommon);
        getUserData();
        getNewsData();
        inintView();
        confMenu();
    }

    /**
     * Wires the sliding ExpandableListView menu: group clicks open screens directly, and child
     * clicks open the retailer sub-items of the one expandable group.
     */
    private void confMenu() {
        drawer = findViewById(R.id.drawer_layout);
        listSlidermenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                drawer.closeDrawer(GravityCompat.START);

            }
        });
        // The group titles come from the key set of the returned map, so their order, and how it
        // matches the ITEM constants, depends on that map's iteration order.
        expandableListDetail = ExpandableListDataPumpFos.getData();
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        ExpandableListadapterFos expandableListAdapter = new ExpandableListadapterFos(context, expandableListTitle, expandableListDetail);
        listSlidermenu.setAdapter(expandableListAdapter);
        listSlidermenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {


            }
        });



        listSlidermenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false for this group leaves ExpandableListView's default
                // expand/collapse in place; every other group returns true, so the click is
                // consumed and the screen opens with no expansion.
                if (groupPosition == ExpandableListadapterFos.ITEM5) {
                    return false;
                } else {
                    // Home starts a new instance of this same activity on top of the current one.
                    if (groupPosition == ExpandableListadapterFos.ITEM1) {
                        //Home
                        Intent intent = new Intent(context, FosPanelMainActivity.class);
                        startActivity(intent);

                    } else if (groupPosition == ExpandableListadapterFos.ITEM2) {
                        //My Profile
                        Intent intent = new Intent(context, FosProfileActivity.class);
                        startActivity(intent);
                    } else if (groupPosition == ExpandableListadapterFos.ITEM3) {
                        //History
                        Intent intent = new Intent(context, FosHistroryActvity.class).putExtra("startpage", "1").putExtra("endpage","1000");
                        intent.putExtra("operatorId","0");
                        startActivity(intent);
                    } else if (groupPosition == ExpandableListadapterFos.ITEM4) {

                        //Account Report
                        Intent intent = new Intent(context, AccountReportActivtyFos.class).putExtra("startpage", "1").putExtra("endpage","1000");
                        // The account report gets the same range but uses operatorId "-1".
                        intent.putExtra("operatorId","-1");
                        startActivity(intent);
                    } else if (groupPosition == ExpandableListadapterFos.ITEM6) {
                        // The "FOS" activityName extra lets the shared reset and about screens
                        // know which panel opened them.
                        Intent intent = new Intent(context, ResetPasswordActivity.class).putExtra("activityName", "FOS");
                        startActivity(intent);
                        //Reset Password
                    } else if (groupPosition == ExpandableListadapterFos.ITEM7) {
                        //Reset Pin
                        Intent intent = new Intent(context, ResetPinActivity.class).putExtra("activityName", "FOS");
                        startActivity(intent);

                    } else if (groupPosition == ExpandableListadapterFos.ITEM9) {
                        //About US
                        Intent mIntent = new Intent(context, AboutUsActivity.class).putExtra("activityName", "FOS");
                        startActivity(mIntent);
                    } else if (groupPosition == ExpandableListadapterFos.ITEM8) {
                        //Rate US
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        // Tries the store app's market scheme first; if no activity can handle
                        // that intent, ActivityNotFoundException is thrown and the web store page
                        // opens instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }


                    } else if (groupPosition == ExpandableListadapterFos.ITEM10) {
                        //Log out
                        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                            AppController.getInstance().getPreferenceEditor().clear().commit();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                    return true;
                }

            }
        });

        listSlidermenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child clicks are accepted only under the group that matches
                // ExpandableListAdapterMD.ITEM5, and the child positions are compared with
                // ExpandableListAdapter's SUBITEM constants.
                if (groupPosition == ExpandableListAdapterMD.ITEM5) {
                    if (childPosition == ExpandableListAdapter.SUBITEM1_1) {
                        //Add Retailer
                        Intent intent = new Intent(context, AddFosRetailerActvity.class);
                        startActivity(intent);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_2) {
                        //Retailer List
                        Intent intent = new Intent(context, FosRetailerActvity.class).putExtra("startpage", "1")
                                .putExtra("endpage", "10").putExtra("FosRetailerList","FOSRList");
                        startActivity(intent);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_3) {
                        //Recharge Retailer
                        Intent intent = new Intent(context, RechargerFosRetailerActvity.class);
                        startActivity(intent);
                    }
                }
                // Always consumes the child click, including positions that match none of the
                // branches.
                return true;
            }
        });

        listSlidermenu.setItemChecked(mCurrentSelectedPosition, true);
    }

    /**
     * Hooks the hamburger toggle to the drawer and sets this activity as the NavigationView's item
     * listener.
     */
    private void drawersetup(Toolbar mToolbar) {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // Runs after syncState, which sets the toggle's own indicator, so the custom side-menu
        // icon replaces it.
        mToolbar.setNavigationIcon(R.drawable.ic_side_menu);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
    }


    /**
     * Sends whatever iv and encryptedData the last builder stored, so it must run right after
     * inintView fills them; the "distributorList" flag selects the matching branch of getResponse.
     */
    private void getDistributorList() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getFosRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same request path as the first page, through the load-more call; the result arrives under
     * the same "distributorList" flag, so each page is appended to the adapter the same way.
     */
    private void getDistributorListLOadMOre() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getFosRetailerListLoadMore(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a JSON body with userId and Token, encrypts it with a fresh 16-character IV, and
     * requests the news. With no stored login, uid is 0 and token is null, and org.json's put
     * drops a key whose value is null.
     */
    private void getNewsData() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If encryption throws, the exception is only printed, and encryptedData keeps its
            // earlier value, which is null on the first call.
            encryptedData = DataEncrtDecrypt.getEncryptedData(jsonObject + "", CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getNewsData1(iv, encryptedData);
    }

    /**
     * Unlike the other senders, it does nothing and shows no message when there is no connection.
     */
    private void getNewsData1(String iv, String encryptedData) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getNewsData(iv, encryptedData, "newsData");
        }
    }




    /**
     * Requests fresh account data; its answer is handled in the refreshdata branch of getResponse.
     */
    private void getRefreshData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getRefreshData(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Uses the same "refreshdata" flag as getRefreshData, so both responses update the stored user
     * record and the header views in the same way.
     */
    private void getResumeData() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getDataOnResume(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
    }



    /**
     * Reads the login record saved as JSON in preferences; the header and balance views are filled
     * only later, when a refreshdata response arrives.
     */
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().
                    fromJson(userJson, LoginDataAfterDecryption.class);
            this.uid = dataAfterDecryption.getUserId();
            this.roleid = dataAfterDecryption.getRoleId();
            this.token = dataAfterDecryption.getToken();
            this.userName1 = dataAfterDecryption.getName();
            this.email = dataAfterDecryption.getEmail();
            // Appending an empty string converts the balance returned by getBalance to its text
            // form for display.
            this.balance = dataAfterDecryption.getBalance()+"";
        }
        searchEt.setHint("Search Retailer");

        // Creates the recycler and adapter here, so they exist before the first retailer response
        // can call adapter.addAll.
        initAll();


    }

    /**
     * Builds the first retailer page request from userId, startPage as count (1 at this point),
     * endPage "10" and Token, then sends it at once.
     */
    private void inintView() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(jsonObject + "", CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getDistributorList();


    }

    /**
     * The same payload as inintView, but count has already been incremented by the load-more
     * listener, so the second call sends startPage 2 with endPage still "10".
     */
    private void inintViewLoadMore() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(jsonObject + "", CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getDistributorListLOadMOre();


    }

    /**
     * Sets up a vertical list whose adapter shows item_loading at the end; reaching it fires
     * onLoadMore.
     */
    private void initAll() {
        mLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(mLayoutManager);
        adapter = new FosListAdapter(context, "FosMainList");
        recycler.setAdapter(adapter);
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // A further page is requested only while the last page was not empty and the
                // device is online; otherwise pauseMore stops the loading footer from requesting.
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {

                    // count is increased before the builder runs because inintViewLoadMore reads
                    // it as startPage.
                    count++;
                    inintViewLoadMore();
                } else {
                    adapter.pauseMore();
                }

            }
        });


    }

    /**
     * ButterKnife routes clicks from both views here; tapping the search field opens a separate
     * search screen instead of searching inline.
     */
    @OnClick({R.id.add_distributors, R.id.search_et})
    public void submit(View view) {
        switch (view.getId()) {

            case R.id.add_distributors:
                Intent intent = new Intent(context, AddFosRetailerActvity.class);
                startActivity(intent);
                break;
            case R.id.search_et:
                Intent intent1 = new Intent(context, FosSearchActivity.class);
                startActivity(intent1);
                break;
        }

    }


    /**
     * Receives every CommonAsyncTask result. The flag decides which model class the object is cast
     * to: DataForOperator for retailer and news data, DataForLogin for refreshdata.
     */
    @Override
    @SuppressLint("NewApi")
    public void getResponse(Object object, String flag) {
        if (flag.equalsIgnoreCase("distributorList")) {
            DataForOperator operator = (DataForOperator) object;
            // Status "1" means the payload holds encrypted data, decrypted with the IV that came
            // in the response rather than the one sent; other statuses are ignored in this branch.
            if (operator.getStatus().equalsIgnoreCase("1")) {
                String data = operator.getData();
                String ivn = operator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), ivn);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                Type resultType = new TypeToken<List<DataForDistributorList>>() {
                }.getType();
                // The decrypted JSON array becomes a list of DataForDistributorList through a
                // TypeToken, because a plain Class cannot express a generic List type.
                retailers = gson.fromJson(mJson, resultType);
                // An empty page turns off further loading; any non-empty page turns it back on.
                if (retailers.isEmpty()) {
                    loadMoreData = false;
                } else {
                    loadMoreData = true;
                }
                // Pages are appended, not replaced, so page 1 followed by page 2 shows both in
                // order.
                adapter.addAll(retailers);
                adapter.notifyDataSetChanged();


            }


        }  else if (flag.equalsIgnoreCase("refreshdata")) {
            DataForLogin forLogin = (DataForLogin) object;
            String status = forLogin.getStatus();
            if (status.equalsIgnoreCase("1")) {
                String data = forLogin.getData();
                String iv = forLogin.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                // The decrypted account record is re-serialized and committed as user_json, so
                // later screens and later launches read the refreshed values.
                LoginDataAfterDecryption dataAfterDecryption = gson.fromJson(mJson, LoginDataAfterDecryption.class);
                String userJson = AppController.getInstance().getGson().toJson(dataAfterDecryption);
                AppController.getInstance().getPreferenceEditor().putString("user_json", userJson).commit();
                // Reads the record back from preferences and updates uid, token, name, email and
                // balance, then writes them to both balance views and the header views.
                if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                    String user_json = AppController.getInstance().getPreference().getString("user_json", "");
                    LoginDataAfterDecryption dataAfterDecryption1 = AppController.getInstance().getGson().
                            fromJson(user_json, LoginDataAfterDecryption.class);
                    this.uid = dataAfterDecryption1.getUserId();
                    this.token = dataAfterDecryption1.getToken();
                    this.userName1 = dataAfterDecryption1.getName();
                    this.email = dataAfterDecryption1.getEmail();
                    this.balance = dataAfterDecryption1.getBalance()+"";
                    userName.setText(userName1);
                    userEmail.setText(email);
                    myblnce.setText(balance);
                    myBalance.setText(balance);

                }

            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(context, forLogin.getMessage(), Toast.LENGTH_LONG).show();
            }

        } else if (flag.equalsIgnoreCase("newsData")) {
            DataForOperator forOperator = (DataForOperator) object;
            if (forOperator.getStatus().equalsIgnoreCase("1")) {
                String data = forOperator.getData();
                String iv = forOperator.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonParser parser = new JsonParser();
                JsonElement mJson = parser.parse(decryptedData);
                Gson gson = new Gson();
                DataForNews forNews = gson.fromJson(mJson, DataForNews.class);
                headerImage = forNews.getImageNews();
                // Configures the banner: slide animation slowed by a factor of 7, 10000 ms between
                // pages, wrapping from the last page to the first, then starts scrolling.
                sliderMain.setScrollDurationFactor(7);
                sliderMain.setAdapter(new PageAdaptewrforBannerMdd(context, headerImage));
                sliderMain.setInterval(10000);
                sliderMain.setCycle(true);
                sliderMain.startAutoScroll();
                textNews = forNews.getTextNews();
                String title = "";
                // Joins all news titles into one ticker string, each followed by " | ", so titles
                // "A" and "B" give "A | B | ".
                for (int i = 0; textNews.size() > i; i++) {
                    title = title + textNews.get(i).getTitle() + " | ";
                }
                marqueeText.setText(title);

            } else if (forOperator.getStatus().equalsIgnoreCase("0")) {
                Toast.makeText(context, forOperator.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set exits through the normal back handling.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // After 2000 ms the flag is cleared, so a second press after that counts as a new first
        // press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the NavigationView entries; Home does nothing beyond closing the drawer, since this
     * screen is already shown.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.home_data) {

        } else if (id == R.id.profile) {
            Intent intent = new Intent(this, FosProfileActivity.class);
            startActivity(intent);

        } else if (id == R.id.history) {
            // This History entry asks for end page "50", while the expandable menu asks for
            // "1000".
            Intent intent = new Intent(this, FosHistroryActvity.class).putExtra("startpage", "1").putExtra("endpage","50");
            startActivity(intent);

        } else if (id == R.id.contactus) {
            Intent intent = new Intent(this, ContactUsActivity.class);
            startActivity(intent);

        }else if (id == R.id.logout) {
            // Logout is the same as in the expandable menu: everything in preferences is cleared,
            // and only when a user record exists.
            if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                AppController.getInstance().getPreferenceEditor().clear().commit();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }


        // Every entry, including Home and IDs that match no branch, closes the drawer and reports
        // the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Refreshes the balance on every resume, including the first one right after onCreate, so one
     * launch sends news, retailer and refresh requests.
     */
    @Override
    public void onResume() {
        refreshbalanceOnresume();
        super.onResume();
    }

    /**
     * Builds a userId and Token payload and sends it through getDataOnResume; the reply updates
     * the balance views through the refreshdata branch.
     */
    private void refreshbalanceOnresume() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(jsonObject + "", CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getResumeData();
    }
    /**
     * Builds one payload and sends it with both getRefreshData and getDataOnResume; both replies
     * come back under "refreshdata", so the header is updated twice.
     */
    private void refreshBalance() {
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(jsonObject + "", CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getRefreshData();
        getResumeData();
    }

    /**
     * Records the position that confMenu re-checks, marks it checked in the menu, closes the
     * drawer and passes the position to mCallbacks when it is set.
     */
    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        if (listSlidermenu != null) {
            listSlidermenu.setItemChecked(position, true);
        }
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }
}
