/*
 * Runs the master distributor home screen: it binds views, builds a navigation drawer whose
 * expandable menu opens other screens, shows the user's name, email and balance, and lists
 * distributors page by page under a news banner and a scrolling headline. Every server request
 * follows one pattern: put the stored user id and token in a JSON payload, encrypt it with a fresh
 * random IV into the shared iv and encryptedData fields, then pass both to CommonAsyncTask with a
 * tag. Replies arrive in getResponse, which branches on that tag, decrypts with the IV the server
 * sent back and parses with Gson. User details are read from the "user_json" preference at
 * creation and rewritten there when a balance refresh succeeds, and one is requested on every
 * resume.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.activity.AboutUsActivity;
import fenmetia.com.erecharge.activity.ContactUsActivity;
import fenmetia.com.erecharge.activity.ResetPasswordActivity;
import fenmetia.com.erecharge.activity.ResetPinActivity;
import fenmetia.com.erecharge.adapter.Mdhistory_Adapter;
import fenmetia.com.erecharge.adapter.PageAdaptewrforBannerMdd;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.distributorpanel.ExpandableListAdapter;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.login.LoginActivity;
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

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.pixelcan.inkpageindicator.InkPageIndicator;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiResponse so CommonAsyncTask can deliver replies to getResponse, and
 * OnNavigationItemSelectedListener for the NavigationView menu wired up in drawersetup.
 */
public class MDistributorHome extends AppCompatActivity implements ApiResponse,NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.myblnce)
    TextView myblnce;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.add_distributors)
    TextView addDistributors;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.blnctext)
    TextView blnctext;
    @BindView(R.id.marquee_text)
    MyTextView marqueeText;
    @BindView(R.id.dummy)
    ImageView dummy;
    @BindView(R.id.slider_main)
    AutoScrollViewPager sliderMain;
    @BindView(R.id.indicator)
    InkPageIndicator indicator;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.list_slidermenu)
    ExpandableListView listSlidermenu;
    private Context context;
    /**
     * Set in confMenu and read by the drawer click handlers and selectItem; selectItem checks it
     * for null because it is only assigned once confMenu has run.
     */
    private DrawerLayout drawer;
    /**
     * True for two seconds after the first back press; onBackPressed exits only if a second press
     * comes while it is still set.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * uid, roleid and token come from the stored login data and go into every request payload;
     * count is the page number for the distributor list, starting at 1 and raised by one on each
     * load-more.
     */
    private int uid, roleid, count = 1;
    /**
     * iv and encryptedData are overwritten by every request builder, so each builder must send its
     * request before another builder runs; the sending methods read these fields rather than
     * taking arguments.
     */
    private String token, userName1, email, balance, encryptedData,
            iv, decryptedData, startPage = "1",endPage = "10";
    /**
     * Cleared when a distributor page comes back empty, which makes the next load-more pause
     * instead of asking for another page.
     */
    private boolean loadMoreData = true;
    private LinearLayoutManager mLayoutManager;
    private List<DataForDistributorList> distributors;
    private Mdhistory_Adapter adapter;
    private List<DataForNews.ImageNewsBean> headerImage;
    private List<DataForNews.TextNewsBean> textNews;
    List<String> groupNames;
    HashMap<String, List<String>> childData;
    /**
     * Position last passed to selectItem; confMenu marks it checked when the drawer is set up, so
     * at start it is position 0.
     */
    private int mCurrentSelectedPosition = 0;
    /**
     * Notified by selectItem, which calls it only when it is not null.
     */
    private NavigationDrawerCallbacks mCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run straight after setContentView, because every step below uses
        // the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_home);
        ButterKnife.bind(this);
        context = this;
        // The toolbar has to be the action bar before drawersetup attaches the drawer toggle to
        // it.
        setSupportActionBar(toolbarCommon);
        drawersetup(toolbarCommon);
        // Must come before inintView and getNewsData: it loads uid, roleid and token into the
        // fields their payloads read, and through initall it creates the adapter that distributor
        // replies are added to.
        getUserData();
        // Sends the first distributor page request and then getNewsData sends the news request;
        // each builds its own iv and encryptedData and sends them before the next one overwrites
        // those fields.
        inintView();
        getNewsData();
        // A TextView only scrolls a marquee while it is selected, so the headline text set later
        // can move.
        marqueeText.setSelected(true);
        confMenu();
    }

    /**
     * Builds the expandable drawer menu from ExpandableListDataPumpMD and routes group and child
     * clicks to the matching screens.
     */
    private void confMenu() {

        drawer = findViewById(R.id.drawer_layout);

        // Plain item clicks record the position through selectItem and close the drawer.
        listSlidermenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        childData = ExpandableListDataPumpMD.getData();
        // Group names follow the map's key order, and the adapter gets the same list and map so
        // positions line up with the ITEM constants checked below.
        groupNames = new ArrayList<>(childData.keySet());

        ExpandableListAdapterMD adapter = new ExpandableListAdapterMD(this, groupNames, childData);

        listSlidermenu.setAdapter(adapter);

        listSlidermenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        // Returning true from this listener consumes the click and stops the group from expanding;
        // returning false lets the list expand it as usual.
        listSlidermenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Starts as true so every branch that opens a screen or does nothing consumes the
                // click.
                boolean consumed = true;
                Intent intent;
                // Groups with children are left to expand normally
                if (groupPosition == ExpandableListAdapterMD.ITEM5
                        || groupPosition == ExpandableListAdapterMD.ITEM6) {
                    consumed = false;
                } else {
                    // Each branch below builds the intent for one group position, and
                    // startActivity after the chain runs only for these branches; the other
                    // branches return early. ITEM1 opens a new instance of this same screen.
                    if (groupPosition == ExpandableListAdapterMD.ITEM1) {
                        intent = new Intent(context, MDistributorHome.class);
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM2) {
                        intent = new Intent(context, MasterDistributorProfileActivity.class);
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM3) {
                        // History opens with pages "1" to "50" and operatorId "0", while account
                        // reports below use "1" to "100" and operatorId "-1".
                        intent = new Intent(context, MDistributorHistoryActivity.class)
                                .putExtra("startpage", "1")
                                .putExtra("endpage", "50")
                                .putExtra("operatorId", "0");
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM4) {
                        intent = new Intent(context, AcccountreportsMd.class)
                                .putExtra("startpage", "1")
                                .putExtra("endpage", "100")
                                .putExtra("operatorId", "-1");
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM7) {
                        intent = new Intent(context, ResetPasswordActivity.class)
                                .putExtra("activityName", "MasterDistributor");
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM8) {
                        intent = new Intent(context, ResetPinActivity.class)
                                .putExtra("activityName", "MasterDistributor");
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM10) {
                        intent = new Intent(context, AboutUsActivity.class).putExtra("activityName", "MasterDistributor");
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM9) {
                        // Tries the store app through a market: URI first; if no installed
                        // activity handles that scheme, ActivityNotFoundException leads to the
                        // same details page over https.
                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        return consumed;
                    } else if (groupPosition == ExpandableListAdapterMD.ITEM11) {
                        // Logout clears all stored preferences, opens the login screen and
                        // finishes this one, but only if login data is stored; without it the
                        // click is consumed and nothing happens.
                        String user_json = AppController.getPreferences("user_json", "");
                        if (!user_json.equalsIgnoreCase("")) {
                            AppController.getInstance().getPreferenceEditor().clear().commit();
                            Intent intent1 = new Intent(context, LoginActivity.class);
                            startActivity(intent1);
                            finish();
                        }
                        return consumed;
                    } else {
                        // Any group position not listed above is consumed without opening
                        // anything.
                        return consumed;
                    }
                    startActivity(intent);
                }
                return consumed;
            }
        });

        // Child clicks only matter under the two groups left to expand above; the sub-item
        // constants for the first group come from the distributor panel's ExpandableListAdapter.
        listSlidermenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Stays null when the group and child pair matches no branch, and the null check
                // below then skips startActivity.
                Intent intent = null;
                if (groupPosition == ExpandableListAdapterMD.ITEM5) {
                    if (childPosition == ExpandableListAdapter.SUBITEM1_1) {
                        intent = new Intent(context, AddMDistributorActivity.class);
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_2) {
                        intent = new Intent(context, MDistributorListActivity.class)
                                .putExtra("startpage", "1")
                                .putExtra("endpage", "10")
                                .putExtra("distributorList", "distributorList");
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_3) {
                        intent = new Intent(context, RechargeMDitributor.class);
                    }
                } else if (groupPosition == ExpandableListAdapterMD.ITEM6) {
                    if (childPosition == ExpandableListAdapterMD.SUBITEM1_D_1) {
                        intent = new Intent(context, AddRetailerActivity.class);
                    } else if (childPosition == ExpandableListAdapterMD.SUBITEM1_D_2) {
                        intent = new Intent(context, RetailerListActivity.class)
                                .putExtra("startpage", "1")
                                .putExtra("endpage", "10")
                                .putExtra("RetailerList", "RetailerList");
                    } else if (childPosition == ExpandableListAdapterMD.SUBITEM1_D_3) {
                        intent = new Intent(context, RechargeRetailer.class);
                    }
                }
                if (intent != null) {
                    startActivity(intent);
                }
                // The child click is always reported as handled, whether or not a screen was
                // opened.
                return true;
            }
        });
        // Marks position 0 checked at start, since mCurrentSelectedPosition still holds its
        // initial value here.
        listSlidermenu.setItemChecked(mCurrentSelectedPosition, true);

    }

    /**
     * Stores the picked position, checks it in the list, closes the drawer and notifies
     * mCallbacks; each step is skipped if its object is null.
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

    /**
     * Drawer Set Up
     **/
    private void drawersetup(Toolbar toolbar) {

        // Uses a local drawer reference; the drawer field is set separately in confMenu.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle listens to drawer slides and syncState then matches the toolbar icon to the
        // current open or closed state, after which the custom side-menu icon replaces it.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_side_menu);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.getHeaderView(0);
        // Menu item taps on the NavigationView go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Get Intiall User data
     **/
    private void getUserData() {
        String user_json = AppController.getPreferences("user_json", "");
        // With no stored login data, uid and roleid stay 0, token stays null and the header texts
        // are not filled, but the list adapter is still created below.
        if (!user_json.equalsIgnoreCase("")) {
            String my_user_data = AppController.getInstance().getPreference().getString("user_json", "");
            // Parses the stored JSON back into the login model; the balance is shown both in the
            // drawer header and in the main balance view.
            LoginDataAfterDecryption dataAfterDecryption = AppController.getInstance().getGson().fromJson(my_user_data, LoginDataAfterDecryption.class);
            uid = dataAfterDecryption.getUserId();
            roleid = dataAfterDecryption.getRoleId();
            token = dataAfterDecryption.getToken();
            userName1 = dataAfterDecryption.getName();
            email = dataAfterDecryption.getEmail();
            balance = String.valueOf(dataAfterDecryption.getBalance());
            userName.setText(userName1);
            myBalance.setText(balance);
            userEmail.setText(email);
            myblnce.setText(balance);
        }
        // Called here so the adapter and its load-more listener exist before any distributor reply
        // can reach getResponse.
        initall();
    }

    /**
     * Intial api call for Master Distributor List
     **/
    private void inintView() {
        // A new 16-character IV is made for each request and sent with it, so the server can
        // decrypt the payload.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            // The page number comes from count, which is 1 here, and endPage is always "10".
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("RoleId", roleid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key is derived by CryptLib.SHA256 from a fixed string with length 16; each
            // request and each reply uses the same derivation.
            encryptedData = (DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Sends the request tagged "distributorList", so getResponse appends the reply to the
        // adapter.
        getDistributorList();
    }

    /**
     * Load more api call for Master Distributor List
     **/
    private void inintViewLoadMore() {
        // Same payload as inintView, but it is sent through the load-more call and count has
        // already been raised by the listener in initall.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            // For example, after two load-more triggers count is 3, so this sends startPage 3 with
            // endPage "10".
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("RoleId", roleid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = (DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Uses the same "distributorList" tag as the first page, so each page is handled and
        // appended by the same branch of getResponse.
        getMdDistributorlist();
    }

    /**
     * Api hit for Get MD List
     **/
    private void getDistributorList() {
        // Without a connection the request is dropped and only a toast is shown.
        if (ConnectionDetector.isConnectingToInternet(MDistributorHome.this.context)) {
            new CommonAsyncTask(MDistributorHome.this.context)
                    .getDistributorList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(MDistributorHome.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Api hit for Get MD List for load More
     **/
    private void getMdDistributorlist() {
        if (ConnectionDetector.isConnectingToInternet(MDistributorHome.this.context)) {
            new CommonAsyncTask(MDistributorHome.this.context)
                    .getDistributorListLoadMore(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(MDistributorHome.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mdisributor Listing
     **/
    private void initall() {
        // Creates the adapter that all distributor pages are appended to, and registers the footer
        // that starts loading the next page.
        mLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(mLayoutManager);
        adapter = new Mdhistory_Adapter(context, "HomeRechergeWidraw");
        recycler.setAdapter(adapter);
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The adapter calls this when the loading footer is reached. It asks for the next
                // page only while the last page was not empty and a connection exists; otherwise
                // pauseMore stops the footer from loading.
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    count = count + 1;
                    inintViewLoadMore();
                } else {
                    adapter.pauseMore();
                }
            }
        });

    }

    private void getNewsData() {
        // Builds an encrypted payload with just the user id and token for the news request.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = (DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Passes iv and encryptedData as arguments, so the values sent are the ones built just
        // above.
        getNewsData1(iv, encryptedData);
    }

    private void getNewsData1(String iv, String encrypt) {
        // Unlike the other senders, no toast is shown when there is no connection; the request is
        // simply skipped.
        if (ConnectionDetector.isConnectingToInternet(this.context)) {
            new CommonAsyncTask(this.context)
                    .getNewsData(iv, encrypt, "newsData");
        }
    }

    /**
     * Interface Fro Call Data Back From Apis
     **/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object obj, String tagName) {
        // The tag is the one passed to CommonAsyncTask when sending: "distributorList" for both
        // list requests, "refreshdata" for both balance requests and "newsData" for the news. Any
        // other tag is ignored.
        if (tagName.equalsIgnoreCase("distributorList")) {
            DataForOperator distributorList = (DataForOperator) obj;
            // Only status "1" is processed for the list; any other status leaves the list
            // unchanged.
            if (distributorList.getStatus().equalsIgnoreCase("1")) {
                String data = distributorList.getData();
                String iv = distributorList.getIv();
                try {
                    // Decrypts with the IV that came in the reply, not with the one sent in the
                    // request, using the same key derivation as the request builders.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement jsonElement = new JsonParser().parse(decryptedData);
                // The anonymous TypeToken subclass keeps the generic type
                // List<DataForDistributorList>, so Gson builds a typed list from the JSON array.
                distributors = new Gson().fromJson(jsonElement,
                        new TypeToken<List<DataForDistributorList>>() {
                        }.getType());
                // An empty page means no more data, and the next load-more call will pause instead
                // of sending a request.
                if (distributors.isEmpty()) {
                    loadMoreData = false;
                } else {
                    loadMoreData = true;
                }
                // addAll appends, so each page is added after the ones already shown.
                adapter.addAll(distributors);
                adapter.notifyDataSetChanged();
            }
        } else if (tagName.equalsIgnoreCase("refreshdata")) {
            // Handles replies from both getRefreshData and getResumeData, since both use the
            // "refreshdata" tag.
            DataForLogin loginData = (DataForLogin) obj;
            String status = (loginData).getStatus();
            if (status.equalsIgnoreCase("1")) {
                String data = loginData.getData();
                String iv = loginData.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement jsonElement = new JsonParser().parse(decryptedData);
                LoginDataAfterDecryption dataAfterDecryption = new Gson().fromJson(jsonElement, LoginDataAfterDecryption.class);
                String userData = AppController.getInstance().getGson().toJson(dataAfterDecryption);
                // Overwrites the stored "user_json" with the new login data, so getUserData and
                // the logout checks will see the new values.
                AppController.getInstance().getPreferenceEditor().putString("user_json", userData).commit();

                // Reads the data just saved back from preferences and refreshes uid, token and the
                // shown name, email and balance; roleid is not updated here.
                String user_json = AppController.getPreferences("user_json", "");
                if (!user_json.equalsIgnoreCase("")) {
                    String my_user_data = AppController.getInstance().getPreference().getString("user_json", "");
                    LoginDataAfterDecryption dataAfterDecryption1 = AppController.getInstance().getGson().fromJson(my_user_data, LoginDataAfterDecryption.class);
                    uid = dataAfterDecryption1.getUserId();
                    token = dataAfterDecryption1.getToken();
                    userName1 = dataAfterDecryption1.getName();
                    email = dataAfterDecryption1.getEmail();
                    balance = String.valueOf(dataAfterDecryption1.getBalance());
                    userName.setText(userName1);
                    userEmail.setText(email);
                    myBalance.setText(balance);
                    myblnce.setText(balance);
                }
            } else if (status.equalsIgnoreCase("0")) {
                // Status "0" shows the server's message; other statuses are ignored.
                Toast.makeText(context, loginData.getMessage(), Toast.LENGTH_LONG).show();
            }

        } else if (tagName.equalsIgnoreCase("newsData")) {

            // status is read once here for the "0" check below; the "1" check reads getStatus
            // again.
            DataForOperator newsData = (DataForOperator) obj;
            String status = newsData.getStatus();
            if (newsData.getStatus().equalsIgnoreCase("1")) {
                String data = newsData.getData();
                String iv = newsData.getIv();
                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement jsonElement = new JsonParser().parse(decryptedData);
                DataForNews newsModel = new Gson().fromJson(jsonElement, DataForNews.class);
                headerImage = newsModel.getImageNews();
                // The banner moves through the image news pages on a loop, with one slide every
                // 10000 ms, that is 10 seconds, and slide animations drawn out by a factor of 7.
                sliderMain.setScrollDurationFactor(7);
                sliderMain.setAdapter(new PageAdaptewrforBannerMdd(context, headerImage));
                sliderMain.setInterval(10000);
                sliderMain.setCycle(true);
                sliderMain.startAutoScroll();
                textNews = newsModel.getTextNews();
                // Joins all headline titles, each followed by " | ", so the titles "A" and "B"
                // give "A | B | ".
                String myHeadLine = "";
                for (int i = 0; i < textNews.size(); i++) {
                    myHeadLine += textNews.get(i).getTitle() + " | ";
                }
                marqueeText.setText(myHeadLine);
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(context, newsData.getMessage(), Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * On Back pressed Event
     **/

    @Override
    public void onBackPressed() {
        // A second press within the two-second window runs the normal back behaviour and leaves
        // the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press only sets the flag and shows a hint.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Clears the flag 2000 ms later, so a second press after that counts as a new first press.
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
        // Returning true makes the inflated menu_home items appear in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        Intent intent;
        int id = item.getItemId();
        // The home item does nothing apart from closing the drawer below.
        if (id == R.id.home_data) {
        } else if (id == R.id.profile) {
            intent = new Intent(MDistributorHome.this, RechargeMDitributor.class);
            startActivity(intent);
        } else if (id == R.id.history) {
            intent = new Intent(MDistributorHome.this, MDistributorHistoryActivity.class)
                    .putExtra("startpage", "1")
                    .putExtra("endpage", "50");
            startActivity(intent);
        } else if (id == R.id.contactus) {
            intent = new Intent(MDistributorHome.this, ContactUsActivity.class);
            startActivity(intent);

        } else if (id == R.id.logout) {
            String user_json = AppController.getPreferences("user_json", "");
            if (!user_json.equalsIgnoreCase("")) {
                AppController.getInstance().getPreferenceEditor().clear().commit();
                intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
        // Every item, handled or not, closes the drawer and is reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * ButterKnife sends clicks on the add-distributor text and on the search field to this method.
     * The search field opens a separate search screen instead of taking input here.
     */
    @OnClick({R.id.add_distributors, R.id.search_et})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.add_distributors:
                startActivity(new Intent(context, AddMDistributorActivity.class));
                break;
            case R.id.search_et:
                startActivity(new Intent(context, MDSearchActivity.class));
                break;
        }
    }

    /**
     * The contract selectItem uses to report a drawer position to a listener.
     */
    public static interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    /**
     * Refresh Balance
     **/
    private void refreshBalance() {
        // Builds one encrypted payload and sends it with both refresh calls; both replies use the
        // "refreshdata" tag and are handled the same way in getResponse.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = (DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Both calls get the same iv and encryptedData because nothing changes those fields
        // between them.
        getRefreshData();
        getResumeData();
    }

    /**
     * Refresh Balance on resume
     **/
    private void refreshbalanceOnresume() {
        // Same payload as refreshBalance, but it sends only the resume request.
        iv = CryptLib.generateRandomIV(16);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            encryptedData = (DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The reply goes to the "refreshdata" branch, which updates the stored login data and the
        // shown balance.
        getResumeData();
    }

    /**
     * Sends the "refreshdata" request through CommonAsyncTask.getRefreshData, or shows a toast
     * when offline.
     */
    private void getRefreshData() {
        if (ConnectionDetector.isConnectingToInternet(MDistributorHome.this.context)) {
            new CommonAsyncTask(MDistributorHome.this.context)
                    .getRefreshData(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(MDistributorHome.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Api call for refresh balance on resume
     **/
    private void getResumeData() {
        // Same tag as getRefreshData but a different CommonAsyncTask call; offline, only a toast
        // is shown.
        if (ConnectionDetector.isConnectingToInternet(MDistributorHome.this.context)) {
            new CommonAsyncTask(MDistributorHome.this.context)
                    .getDataOnResume(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(MDistributorHome.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one straight after onCreate, so a fresh
        // balance is requested each time the screen comes to the foreground.
        refreshbalanceOnresume();
        super.onResume();
    }

}
