/*
 * Home screen for a distributor account. It restores the logged-in user from the "user_json"
 * preference and shows a paged retailer list, an image banner and a text marquee of news, and a
 * balance that is refreshed on every resume. It also hosts a drawer menu that leads to the other
 * screens. Each server call follows one path: a builder method puts the request fields in a
 * JSONObject and encrypts it with a fresh random IV into the shared iv and encryptedData fields,
 * then a sender passes both to CommonAsyncTask with a tag string. Replies arrive in getResponse,
 * which picks a branch by that tag, decrypts the payload with the IV sent back in the reply, and
 * parses it with Gson. Because iv and encryptedData are shared, each sender must run right after
 * its own builder.
 */
package fenmetia.com.erecharge.distributorpanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.activity.AboutUsActivity;
import fenmetia.com.erecharge.activity.ContactUsActivity;
import fenmetia.com.erecharge.activity.ResetPasswordActivity;
import fenmetia.com.erecharge.activity.ResetPinActivity;
import fenmetia.com.erecharge.adapter.DistriButorListAdapter;
import fenmetia.com.erecharge.adapter.PageAdaptewrforBannerMdd;
import fenmetia.com.erecharge.appcontroller.AppController;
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
import android.support.annotation.Nullable;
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
import android.view.Gravity;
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
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives network replies as an ApiResponse and drawer menu picks as a NavigationView listener.
 */
public class DistributorMainActivity extends AppCompatActivity implements ApiResponse, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.slider_main)
    AutoScrollViewPager sliderMain;
    @BindView(R.id.indicator)
    InkPageIndicator indicatorMain;
    @BindView(R.id.marquee_text)
    MyTextView marqueeText;
    @BindView(R.id.blnctext)
    TextView blnctext;
    /**
     * Balance on the home card, set both from the saved login and from each refresh reply.
     */
    @BindView(R.id.myblnce)
    TextView myblnce;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.add_distributors)
    TextView addDistributors;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.dummy)
    ImageView dummy;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_email)
    TextView userEmail;
    /**
     * Second balance view, filled only by the refreshdata branch of getResponse and not by
     * getUserData.
     */
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.toolbar_common)
    Toolbar toolbarCommon;
    private Context context;
    /**
     * Holds only the most recently parsed page; the adapter is what accumulates every page shown.
     */
    private List<DataForDistributorList> retailers;
    private DistriButorListAdapter adapter;
    private List<DataForNews.ImageNewsBean> headerImage;
    private List<DataForNews.TextNewsBean> textNews;
    private String userName1;
    private String email;
    private String balance;
    private String startPage = "1";
    private String endPage = "10";
    private int uid;
    private int roleid;
    private String token;
    /**
     * Cleared when a page comes back empty, so the load-more callback pauses instead of asking
     * again.
     */
    private boolean loadMoreData = true;
    /**
     * Page number sent as startPage; it starts at 1 and onLoadMore raises it before each further
     * request.
     */
    private int count = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * The last built request and its IV; every builder overwrites them and the sender methods read
     * them.
     */
    private String encryptedData;
    /**
     * Last decrypted reply payload, written by whichever branch of getResponse ran most recently.
     */
    private String decryptedData;
    private String iv;

    /**
     * Restores uid, roleid, token, name, email and balance from the saved login JSON and shows
     * them. If the preference is empty the fields keep their defaults (uid 0, token null), and
     * initall still runs, so the adapter exists before any list reply arrives.
     */
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userDataJson = AppController.getInstance().getPreference().getString("user_json", "");
            Gson gson = AppController.getInstance().getGson();
            LoginDataAfterDecryption loginData = gson.fromJson(userDataJson, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            roleid = loginData.getRoleId();
            token = loginData.getToken();
            userName1 = loginData.getName();
            email = loginData.getEmail();
            balance = String.valueOf(loginData.getBalance());
            userName.setText(userName1);
            userEmail.setText(email);
            myblnce.setText(balance);
            searchEt.setHint("Search Retailer...");
        }
        initall();
    }

    /**
     * Builds the first-page request: userId, startPage taken from count (1 on the first call),
     * endPage "10", RoleId and Token. If JSON building or encryption throws, the stack trace is
     * printed and the send still goes ahead with whatever encryptedData already holds.
     */
    private void inintView() {
        iv = CryptLib.generateRandomIV(16); //16 bytes is the IV size for AES256
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("RoleId", roleid);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The key comes from CryptLib.SHA256 with length 16, and getResponse derives its
            // decryption key the same way, so the two must change together.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getDistributorList();
    }

    /**
     * Same payload as inintView, but it is sent through the load-more call. After onLoadMore has
     * raised count, the second page sends startPage 2 and endPage "10".
     */
    private void inintViewLoadMore() {
        iv = CryptLib.generateRandomIV(16); //16 bytes is the IV size for AES256
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("RoleId", roleid);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getDistributorListLoadMore();
    }


    /**
     * Tags the request "distributorList" so that the list branch of getResponse handles the reply.
     * When offline it shows a toast and sends nothing.
     */
    private void getDistributorList() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getDistributorRetailerList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Uses the same tag as the first-page call, so replies to both append to the same adapter.
     */
    private void getDistributorListLoadMore() {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getDistributorRetailerListLoadMore(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * The news request carries only userId and Token, and passes its IV and ciphertext on as
     * arguments rather than leaving them for a sender to read.
     */
    private void getNewsData() {
        iv = CryptLib.generateRandomIV(16); //16 bytes is the IV size for AES256
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getNewsData1(iv, encryptedData);
    }

    /**
     * Unlike the other senders, it does nothing when offline and shows no toast, so the banner and
     * marquee stay empty.
     */
    private void getNewsData1(String iv, String encryptedData) {
        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getNewsData(iv, encryptedData, "newsData");
        }
    }

    /**
     * Sends the stored request tagged "refreshdata", whose reply updates the saved login and the
     * balance views.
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
     * Also tagged "refreshdata", so its reply takes the same balance-update branch as
     * getRefreshData.
     */
    private void getResumeData() {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            CommonAsyncTask commonAsyncTask = new CommonAsyncTask(context);
            commonAsyncTask.getDataOnResume(iv, encryptedData, "refreshdata");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void getResponse(Object response, String name) {
        if (name.equalsIgnoreCase("distributorList")) {

            // The cast expects CommonAsyncTask to deliver a DataForOperator for this tag; any
            // other type throws ClassCastException.
            DataForOperator dataForOperator = (DataForOperator) response;
            String status = dataForOperator.getStatus();
            if (status.equalsIgnoreCase("1")) {
                String data = dataForOperator.getData();
                // The reply carries its own IV, which is used here in place of the one the request
                // was sent with.
                String iv = dataForOperator.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                JsonElement data1 = parser.parse(decryptedData);
                Type listType = new TypeToken<List<DataForDistributorList>>() {
                }.getType();
                // A decrypted JSON array of ten retailer objects becomes a list of ten
                // DataForDistributorList items.
                retailers = gson.fromJson(data1, listType);

                // An empty page stops further loading, and a non-empty one allows it again.
                if (retailers.isEmpty()) {
                    loadMoreData = false;
                } else {
                    loadMoreData = true;
                }
                // addAll appends, so pages add up: two pages of ten each leave twenty rows.
                adapter.addAll(retailers);
                adapter.notifyDataSetChanged();
            }
        } else if (name.equalsIgnoreCase("refreshdata")) {
            DataForLogin dataForLogin = (DataForLogin) response;
            String status = dataForLogin.getStatus();

            if (status.equalsIgnoreCase("1")) {

                String data = dataForLogin.getData();
                String iv = dataForLogin.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Gson gson = new Gson();

                JsonParser parser = new JsonParser();
                JsonElement data1 = parser.parse(decryptedData);

                // The decrypted user is written back through the AppController Gson and committed
                // at once, replacing the stored login that getUserData and the logout checks read.
                LoginDataAfterDecryption loginDataAfterDecryption = gson.fromJson(data1, LoginDataAfterDecryption.class);
                String userJson = AppController.getInstance().getGson().toJson(loginDataAfterDecryption);
                AppController.getInstance().getPreferenceEditor().putString("user_json", userJson).commit();

                // Reads the saved JSON back into the fields. roleid is not updated here, so it
                // keeps the value set by getUserData.
                if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                    String userDataJson = AppController.getInstance().getPreference().getString("user_json", "");
                    Gson gson1 = AppController.getInstance().getGson();
                    LoginDataAfterDecryption loginData = gson1.fromJson(userDataJson, LoginDataAfterDecryption.class);
                    uid = loginData.getUserId();
                    token = loginData.getToken();
                    userName1 = loginData.getName();
                    email = loginData.getEmail();
                    balance = String.valueOf(loginData.getBalance());
                    userName.setText(userName1);
                    userEmail.setText(email);
                    myblnce.setText(balance);
                    // Both balance views are updated here, the card one and the one that only this
                    // branch fills.
                    myBalance.setText(balance);

                }
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(context, dataForLogin.getMessage(), Toast.LENGTH_LONG).show();
            }


        } else if (name.equalsIgnoreCase("newsData")) {

            DataForOperator dataForOperator = (DataForOperator) response;
            String status = dataForOperator.getStatus();

            if (status.equalsIgnoreCase("1")) {
                String data = dataForOperator.getData();
                String iv = dataForOperator.getIv();

                try {
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                JsonElement data1 = parser.parse(decryptedData);

                DataForNews dataForNews = gson.fromJson(data1, DataForNews.class);
                headerImage = dataForNews.getImageNews();

                // Factor 7 slows each page transition, the 10000 ms interval leaves ten seconds
                // between pages, and cycling wraps from the last page back to the first.
                sliderMain.setScrollDurationFactor(7);
                PageAdaptewrforBannerMdd pageAdapter = new PageAdaptewrforBannerMdd(context, headerImage);
                sliderMain.setAdapter(pageAdapter);
                sliderMain.setInterval(10000);
                sliderMain.setCycle(true);
                sliderMain.startAutoScroll();
                textNews = dataForNews.getTextNews();
                String marqueetxt = "";
                // Each title is followed by a separator: titles "A" and "B" give "A | B | ".
                for (int i = 0; textNews.size() > i; i++) {
                    marqueetxt = marqueetxt + textNews.get(i).getTitle() + " | ";
                }
                marqueeText.setText(marqueetxt);
            } else if (status.equalsIgnoreCase("0")) {
                Toast.makeText(context, dataForOperator.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Links the toolbar to the drawer with an ActionBarDrawerToggle that listens for drawer open
     * and close.
     */
    private void drawersetup(Toolbar toolbar) {
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.setDrawerListener(drawerToggle);

        // syncState sets the toggle's indicator first, and the custom ic_side_menu icon is then
        // set over it on the toolbar.
        drawerToggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_side_menu);

        NavigationView mdrawernavview = findViewById(R.id.nav_view);
        mdrawernavview.getHeaderView(0);
        // Routes NavigationView menu clicks to onNavigationItemSelected.
        mdrawernavview.setNavigationItemSelectedListener(this);

    }

    @Override
    @Nullable
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_main);
        ButterKnife.bind(this);
        context = this;
        setSupportActionBar(toolbarCommon);
        drawersetup(toolbarCommon);

        getUserData();
        inintView();
        getNewsData();
        // Marks the marquee view as selected so its text can scroll.
        marqueeText.setSelected(true);
        confMenu();

    }

    /**
     * Wires the expandable drawer list. Groups map to screens, and only the ITEM5 and ITEM6 groups
     * open into child entries.
     */
    private void confMenu() {
        drawer = findViewById(R.id.drawer_layout);

        //setting item click listener for the listview listSlidermenu
        listSlidermenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        // Group names follow the key order of the map that ExpandableListDataPump returns, and the
        // ITEM and SUBITEM constants are compared against these positions.
        groupChildren = ExpandableListDataPump.getData();
        groupNames = new ArrayList<>(groupChildren.keySet());
        listSlidermenu.setAdapter(new ExpandableListAdapter(context, groupNames, groupChildren));

        //Listview Group expanded listener
        listSlidermenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview on group click listener; groups ITEM5 and ITEM6 expand into sub menus
        listSlidermenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // Returning false for ITEM5 and ITEM6 lets the list expand them. Every other group
                // is handled here and returns true, so it never expands.
                if (!(groupPosition == ExpandableListAdapter.ITEM5 || groupPosition == ExpandableListAdapter.ITEM6)) {
                    if (groupPosition == ExpandableListAdapter.ITEM1) {
                        // Starts another copy of this activity on top of the current one.
                        startActivity(new Intent(context, DistributorMainActivity.class));
                    } else if (groupPosition == ExpandableListAdapter.ITEM2) {
                        startActivity(new Intent(context, DistributorProfileActivity.class));
                    } else if (groupPosition == ExpandableListAdapter.ITEM3) {
                        // Both report screens get pages 1 to 1000. History is sent operatorId "1"
                        // and the account report is sent "-1".
                        startActivity(new Intent(context, DistributorHistoryActivity.class).putExtra("startpage", "1").putExtra("endpage", "1000").putExtra("operatorId", "1"));

                    } else if (groupPosition == ExpandableListAdapter.ITEM4) {
                        startActivity(new Intent(context, AccountReportDist.class).putExtra("startpage", "1").putExtra("endpage", "1000").putExtra("operatorId", "-1"));

                    } else if (groupPosition == ExpandableListAdapter.ITEM7) {
                        startActivity(new Intent(context, ResetPasswordActivity.class).putExtra("activityName", "Ditributor"));
                    } else if (groupPosition == ExpandableListAdapter.ITEM8) {
                        startActivity(new Intent(context, ResetPinActivity.class).putExtra("activityName", "Ditributor"));
                    } else if (groupPosition == ExpandableListAdapter.ITEM10) {
                        startActivity(new Intent(context, AboutUsActivity.class).putExtra("activityName", "Ditributor"));


                    } else if (groupPosition == ExpandableListAdapter.ITEM9) {


                        final String packageName = getPackageName();

                        try {
                            // Tries the store app through a market: URI. If no app can handle it,
                            // ActivityNotFoundException falls back to the web store page.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));

                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + packageName)));
                        }
                    } else if (groupPosition == ExpandableListAdapter.ITEM11) {
                        // Logs out only when a saved user exists. clear() removes every
                        // preference, not just user_json, and finish drops this screen. With no
                        // saved user the click is consumed and nothing happens.
                        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                            AppController.getInstance().getPreferenceEditor().clear().commit();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }


                    return true;
                } else {
                    return false;
                }
            }
        });

        // Listview on child click listener
        listSlidermenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // Child positions are read only inside ITEM5 and ITEM6, the two groups that
                // expand.
                if (groupPosition == ExpandableListAdapter.ITEM5) {

                    if (childPosition == ExpandableListAdapter.SUBITEM1_1) {

                        startActivity(new Intent(context, AddDistributorActivity.class));

                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_2) {
                        startActivity(new Intent(context, DistributorListActivity.class).putExtra("startpage", "1").putExtra("endpage", "10").putExtra("DistRetailerListRWNavigation", "DistRetailerListRWNavigation"));
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_3) {
                        startActivity(new Intent(context, DirectRetailerList.class).putExtra("startpage", "1").putExtra("endpage", "10").putExtra("DistRetailerListRWNavigation", "DistRetailerListRWNavigation"));
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_4) {
                        startActivity(new Intent(context, RechargeDistributorActivity.class));
                    }


                } else if (groupPosition == ExpandableListAdapter.ITEM6) {
                    // ITEM6 reuses the SUBITEM1_x constants for its own three children.
                    if (childPosition == ExpandableListAdapter.SUBITEM1_1) {
                        startActivity(new Intent(context, AddFosActivity.class));
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_2) {
                        startActivity(new Intent(context, FosListActivity.class).putExtra("startpage", "1").putExtra("endpage", "10").putExtra("DistFosListRWNavigation", "DistFosListRWNavigation"));
                    } else if (childPosition == ExpandableListAdapter.SUBITEM1_3) {
                        startActivity(new Intent(context, RechargeFosActivity.class));
                    }
                }
                // Every child click is reported as handled, including positions that match no
                // branch.
                return true;

            }
        });
        // Checks position 0 at start, since mCurrentSelectedPosition starts at zero.
        listSlidermenu.setItemChecked(mCurrentSelectedPosition, true);

    }

    /**
     * Records the picked position, shows it as checked, closes the drawer, and notifies mCallbacks
     * only when one is set.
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
     * Set in confMenu; selectItem checks it for null before closing.
     */
    private DrawerLayout drawer;
    @BindView(R.id.list_slidermenu)
    ExpandableListView listSlidermenu;

    /**
     * Optional listener for drawer picks; selectItem skips it when null.
     */
    private NavigationDrawerCallbacks mCallbacks;
    private int mCurrentSelectedPosition = 0;

    @Nullable
    @OnClick({R.id.add_distributors, R.id.search_et})
    public void submit(View v) {
        switch (v.getId()) {
            case R.id.add_distributors:
                startActivity(new Intent(context, AddDistributorActivity.class));
                return;
            case R.id.search_et:
                startActivity(new Intent(context, SerahNewActivity.class));
                return;
        }
    }

    /**
     * Handles picks from the NavigationView menu, which is separate from the expandable drawer
     * list.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home does nothing beyond closing the drawer below, because this screen is already
        // showing.
        if (id == R.id.home_data) {

        } else if (id == R.id.profile) {
            Intent intent = new Intent(this, DistributorProfileActivity.class);
            startActivity(intent);


        } else if (id == R.id.history) {
            // This history entry asks for pages 1 to 50 and sends no operatorId, unlike the
            // drawer-list entry.
            Intent intent = new Intent(this, DistributorHistoryActivity.class).putExtra("startpage", "1").putExtra("endpage", "50");
            startActivity(intent);

        } else if (id == R.id.contactus) {
            Intent intent = new Intent(this, ContactUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.logout) {
            // Same logout rule as the drawer list: only with a saved user, and it clears all
            // preferences.
            if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
                AppController.getInstance().getPreferenceEditor().clear().commit();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }

        // The drawer closes for every item, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the UI thread and clears the flag after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private boolean doubleBackToExitPressedOnce;
    /**
     * Filled in confMenu: group names and, for each group, its child labels.
     */
    HashMap<String, List<String>> groupChildren;
    List<String> groupNames;

    @Override
    public void onResume() {
        refreshbalanceOnresume();

        super.onResume();
    }

    /**
     * Creates the list adapter and its load-more footer. It is called from getUserData, so the
     * adapter exists before the first list reply.
     */
    private void initall() {

        mLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(mLayoutManager);
        adapter = new DistriButorListAdapter(context, "DisributorHomeRechegeWidrawList");
        recycler.setAdapter(adapter);

        // setMore shows the item_loading footer, and onLoadMore fires when the list scrolls to its
        // end.
        adapter.setMore(R.layout.item_loading, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadMoreData && ConnectionDetector.isConnectingToInternet(context)) {
                    // count goes up before the request is built, so page 1 is followed by a
                    // request with startPage 2.
                    count++;
                    inintViewLoadMore();

                } else {
                    // Pausing stops the footer from calling again, either after an empty page or
                    // while offline.
                    adapter.pauseMore();
                }
            }
        });

    }

    /**
     * Builds one refresh payload and sends it through both refresh calls. Both are tagged
     * "refreshdata", so their replies take the same branch.
     */
    private void refreshBalance() {
        iv = CryptLib.generateRandomIV(16); //16 bytes is the IV size for AES256
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getRefreshData();
        getResumeData();
    }

    /**
     * Builds a refresh payload of userId and Token and sends it only through the resume call,
     * whose reply updates the saved login and balance.
     */
    private void refreshbalanceOnresume() {
        iv = CryptLib.generateRandomIV(16); //16 bytes is the IV size for AES256
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", uid);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("YOUR_ENCRYPTION_KEY", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getResumeData();
    }

    /**
     * Listener that selectItem notifies with the drawer position that was picked.
     */
    public static interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }
}
