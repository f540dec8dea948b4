/*
 * Loads the logged-in user's distributor list in one encrypted request and shows it in a
 * one-column list that a search box filters. onCreate runs three steps in order: getUserData fills
 * uid, roleid and token, inintView encrypts the request and sends it tagged "distributorList", and
 * serachData attaches the text watcher. getResponse decrypts the reply's data with the IV sent
 * back in the reply, then parses a list of DataForDistributorList. An empty list shows noData;
 * otherwise a new MdSearchAdapter is created, and searching has no effect until that adapter
 * exists.
 */
package fenmetia.com.erecharge.masterdistributorpanle;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.MdSearchAdapter;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.model.DataForDistributorList;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CommonAsyncTask;
import fenmetia.com.erecharge.util.ConnectionDetector;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MDSearchActivity extends AppCompatActivity implements ApiResponse {

    private Context context;
    /**
     * Null until a non-empty list arrives. The text watcher checks this before filtering.
     */
    private MdSearchAdapter mAdapter;
    private String balance;
    private String email;
    private String token;
    private String encryptedData;
    private String iv;
    private int uid;
    private String decryptedData;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.general_appbar)
    AppBarLayout generalAppbar;
    private List<DataForDistributorList> distributors;
    private String userName1;
    /**
     * Role id from the stored login data, sent as "RoleId".
     */
    private int roleid;
    private String startPage = "1";
    private String endPage = "100";
    /**
     * Sent as the "startPage" value, while endPage is sent as the string "100".
     */
    private int count = 1;
    @BindView(R.id.searchbox)
    EditText searchbox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdsearch);
        ButterKnife.bind(this);
        context = MDSearchActivity.this;
        // The order matters: inintView reads the uid, roleid and token that getUserData sets.
        getUserData();
        inintView();
        serachData();
    }


    /**
     * When offline it only shows a toast, and no list or adapter is created.
     */
    private void getDistributorList() {

        if (ConnectionDetector.isConnectingToInternet(context)) {
            new CommonAsyncTask(context).getDistributorList(iv, encryptedData, "distributorList");
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies user id, role id and token from the saved "user_json" preference, but only when that
     * preference is non-empty.
     */
    private void getUserData() {

        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String userJson = AppController.getInstance().getPreference()
                    .getString("user_json", "");
            LoginDataAfterDecryption loginData = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);
            uid = loginData.getUserId();
            roleid = loginData.getRoleId();
            token = loginData.getToken();
        }
    }

    private void inintView() {
        // A new IV is made for each request. The reply carries its own IV, which getResponse uses.
        iv = CryptLib.generateRandomIV(16);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", uid);
            // startPage is put as the number 1 and endPage as the string "100". For example:
            // {"userId":7,"startPage":1,"endPage":"100","RoleId":2,"Token":"..."}.
            jsonObject.put("startPage", count);
            jsonObject.put("endPage", endPage);
            jsonObject.put("RoleId", roleid);
            jsonObject.put("Token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Uses the same key derivation as the decrypt in getResponse.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(jsonObject), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getDistributorList();
    }

    /**
     * Filters the adapter as the user types. Both onTextChanged and afterTextChanged run the
     * filter, so each edit filters twice with the same text.
     */
    private void serachData() {

        searchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }

            }
        });


    }

    /**
     * The only bound click, the back arrow, goes through onBackPressed.
     */
    @OnClick(R.id.float_back)
    public void SbmitClick(View view) {

        switch (view.getId()) {
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getResponse(Object result, String RequestName) {
        // Replies with other request names, or with a status other than "1", leave the screen
        // unchanged.
        if (RequestName.equalsIgnoreCase("distributorList")) {
            DataForOperator operatorData = (DataForOperator) result;
            if (operatorData.getStatus().equalsIgnoreCase("1")) {
                String data = operatorData.getData();
                String ivReceived = operatorData.getIv();
                try {
                    // Decrypts with the IV taken from the reply, not the one sent in inintView.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), ivReceived);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                JsonElement jsonElement = new JsonParser().parse(decryptedData);
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds
                // DataForDistributorList objects and not untyped maps.
                distributors = gson.fromJson(jsonElement, new TypeToken<List<DataForDistributorList>>() {
                }.getType());
                if (distributors.isEmpty()) {
                    // An empty list shows noData and creates no adapter, so the search box then
                    // filters nothing.
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    // A GridLayoutManager with one column lays the rows out as a single vertical
                    // list.
                    GridLayoutManager lLayout = new GridLayoutManager(MDSearchActivity.this, 1);
                    recyclerView.setLayoutManager(lLayout);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // "HomeRechergeWidraw" is the same key that MDRechargeActivity's success
                    // dialog compares to return to MDistributorHome.
                    mAdapter = new MdSearchAdapter(context, distributors, "HomeRechergeWidraw");
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    }
}
