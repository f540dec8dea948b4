/*
 * Loads the signed-in user's retailer list from the server and lets the user narrow it by typing.
 * onCreate binds the views, reads the stored login record, then builds an encrypted request with a
 * fresh IV and sends it through CommonAsyncTask. The reply comes back in getResponse under the tag
 * "distributorList". It is decrypted with the reply's own IV, parsed into DataForDistributorList
 * objects and shown in a one-column grid. The search box watcher filters through the adapter,
 * which exists only after a non-empty reply has been shown.
 */
package fenmetia.com.erecharge.fospanel;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.FosSearchAdpter;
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
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FosSearchActivity extends AppCompatActivity implements ApiResponse {


    /**
     * inintView sets encryptedData and iv, and getDistributorList reads them. The request
     * therefore has to be built before it is sent.
     */
    private String encryptedData, decryptedData, token, balance, userName1, email, iv;
    private int uid, roleid;
    private Context context;
    /**
     * Stays null until getResponse parses a reply.
     */
    private List<  DataForDistributorList > retailers;
    private String startPage = "1";
    private String endPage = "100";
    private int count = 1;
    /**
     * Created only when a reply holds at least one retailer. Until then the search box does
     * nothing.
     */
    private FosSearchAdpter adapter;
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
    @BindView(R.id.searchbox)
    EditText searchbox;
    @BindView(R.id.general_appbar)
    AppBarLayout generalAppbar;


    /**
     * With no connection, only a toast appears. No request goes out and getResponse is never
     * called, so the list stays empty.
     */
    private void getDistributorList() {

        if (ConnectionDetector.isConnectingToInternet(context))
            new CommonAsyncTask(context).getFosRetailerList(iv,encryptedData, "distributorList"
            );
        else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * If nothing is stored under "user_json", uid and roleid stay 0 and token stays null, and
     * those values go into the request.
     */
    private void getUserData() {
        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {
            String loginResponse = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption user = AppController.getInstance().getGson().fromJson(loginResponse, LoginDataAfterDecryption.class);
            uid = user.getUserId();
            roleid = user.getRoleId();
            token = user.getToken();
        }

    }

    private void inintView() {
        // A new 16-character IV is made for each request and passed to the server together with
        // the ciphertext.
        iv = CryptLib.generateRandomIV(16);
        final JSONObject obj = new JSONObject();
        try {
            obj.put("userId", uid);
            obj.put("startPage", count);
            obj.put("endPage", endPage);
            obj.put("RoleId", roleid);
            obj.put("Token", token);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The key comes from hashing a fixed string with CryptLib.SHA256 to length 16.
            // getResponse derives it the same way, so the two calls must change together. If
            // encryption throws, the error is only printed and encryptedData keeps its earlier
            // value, which is null on the first call, and that value is still sent.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(obj), CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getDistributorList();
    }

    /**
     * The watcher is added in onCreate, before any reply has arrived, which is why every call
     * checks for a null adapter.
     */
    private void serachData() {
        searchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // the adapter exists only once the list has been loaded
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    /**
     * Only float_back is routed here, so the switch has a single case.
     */
    @OnClick({R.id.float_back})
    public void SbmitClick(View view) {
        switch (view.getId()) {


            case R.id.float_back:
                onBackPressed();
                break;
        }
    }

    /**
     * getUserData must run before inintView because the request is built from uid, roleid and
     * token. ButterKnife.bind must come before serachData because serachData uses searchbox.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fos_search);
        ButterKnife.bind(this);
        context = FosSearchActivity.this;
        getUserData();
        inintView();
        serachData();

    }

    @Override
    public void getResponse(Object response, String tag) {
        // Replies under other tags are ignored. A status other than "1" is dropped without any
        // message to the user.
        if (tag.equalsIgnoreCase("distributorList")) {
            DataForOperator responseData = ((DataForOperator) response);

            if (responseData.getStatus().equalsIgnoreCase("1")) {
                String data = responseData.getData();
                String responseIv = responseData.getIv();
                try {
                    // Decryption uses the IV carried in the reply, not the one this screen
                    // generated for the request.
                    decryptedData = DataEncrtDecrypt.getDecryptedData(data, CryptLib.SHA256("ENCRYPTION_KEY_PLACEHOLDER", 16), responseIv);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(decryptedData);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List type, so Gson builds
                // DataForDistributorList elements instead of generic maps.
                Type type = new TypeToken<List< DataForDistributorList  >>() {
                }.getType();
                retailers = gson.fromJson(element, type);

                // On an empty list only noData is shown. No adapter is created, so typing in the
                // search box has no effect.
                if (retailers.isEmpty()) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    // A span count of 1 makes the grid behave like a vertical list.
                    GridLayoutManager gridManager = new GridLayoutManager(this, 1);
                    recyclerView.setLayoutManager(gridManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    adapter = new FosSearchAdpter(context, retailers, "FosMainList");
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }


            }

        }

    }
}
