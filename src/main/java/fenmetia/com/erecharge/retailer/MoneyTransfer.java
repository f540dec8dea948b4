/*
 * Runs a web-based money transfer flow inside a WebView. getUserData finds the views, encrypts a
 * JSON request holding userId, Token and OperatorId, and builds a login URL from base_url with the
 * IV and ciphertext as query parameters; onCreate loads that URL after initWebView installs the
 * clients. The WebViewClient keeps all navigation inside the WebView, tracks the current address
 * in myUrl and drives the progress bar. When a page path ends in HistoryList, it leaves for
 * HistoryActivity. The back key steps through web history before closing, and the toolbar up arrow
 * asks for confirmation first.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.util.CryptLib;
import fenmetia.com.erecharge.util.DataEncrtDecrypt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransfer extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private CoordinatorLayout coordinatorLayout;
    private String encryptedData;
    private String iv;
    private String token;
    private int uid;
    private String operatorId;
    /**
     * Starts as the login URL and is then overwritten with each page address the WebView starts,
     * finishes or is redirected to.
     */
    private String myUrl;
    private float m_downX;
    private Context context;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer2);

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_left);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // Must run first, because it assigns webView and progressBar, which initWebView and the
        // load below use.
        getUserData();
        initWebView();
        initViews();
        webView.loadUrl(myUrl);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled. Returning true consumes back presses, so the default
        // back behaviour never runs while this screen handles the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow opens the confirmation dialog; every item still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            openCancelDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getUserData() {

        webView =  findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        coordinatorLayout = findViewById(R.id.main_content);
        webView.getSettings().setJavaScriptEnabled(true);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, operatorId is null, and org.json's put then leaves
            // "OperatorId" out of the request.
            operatorId = intent.getStringExtra("operatorId");
        }
        // With no stored login, uid stays 0 and token null, so the request has userId 0 and no
        // "Token" field.
        if (!AppController.getPreferences("user_json", "").
                equalsIgnoreCase("")) {
            String dataDecryptedResponse = AppController.getInstance().getPreference().
                    getString("user_json", "");
            LoginDataAfterDecryption loginOnject = AppController.getInstance().getGson()
                    .fromJson(dataDecryptedResponse, LoginDataAfterDecryption.class);

            uid = loginOnject.getUserId();
            token = loginOnject.getToken();
        }
        // A new 16-character IV for each screen launch, sent in the URL next to the ciphertext.
        iv = CryptLib.generateRandomIV(16);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", uid);
            object.put("Token", token);
            object.put("OperatorId", operatorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Uses the same key derivation as HistoryActivity; if encryption throws, encryptedData
            // stays null and the URL is built with it anyway.
            encryptedData = DataEncrtDecrypt.getEncryptedData(String.valueOf(object), CryptLib.SHA256("CHANGE_ME_SECRET", 16), iv);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Produces base_url followed by /login/LoginMobile?iv=…&text=…; appendQueryParameter
        // percent-encodes any reserved characters in the IV or ciphertext.
        Uri.Builder builder = Uri.parse(getString(R.string.base_url)).buildUpon();
        builder.appendPath("login")
                .appendPath("LoginMobile")
                .appendQueryParameter("iv", iv)
                .appendQueryParameter("text", encryptedData);
        myUrl = builder.build().toString();
    }

    private void initViews() {
        // On versions before KitKat the title stays the empty string set in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSupportActionBar()
                    .setTitle(Html.fromHtml("<bold><font color="
                            + ContextCompat.getColor(getApplicationContext(), R.color.white_color)
                            + ">Money Transfer</font></bold>"));
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Records the address the page actually ended on, which can differ from the one
                // requested after redirects.
                myUrl = url;
                progressBar.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                myUrl = url;
                Uri uri = Uri.parse(myUrl);
                uri.getAuthority();
                String urlPath = uri.getPath();
                // Takes the last path segment. For example, the path "/money/HistoryList" has its
                // last "/" at index 6, so substring(7) gives "HistoryList". A path ending in "/"
                // gives an empty action.
                String action = urlPath.substring(urlPath.lastIndexOf("/") + 1);
                // The web flow ends on the history page: show the native history screen instead
                if (action.equalsIgnoreCase("HistoryList")) {
                    startActivity(new Intent(context, HistoryActivity.class));
                    finish();
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed load hides the progress bar so it does not stay visible over the error.
                progressBar.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView viewx, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from opening another app for it.
                webView.loadUrl(url);
                myUrl = url;
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar is hidden only when progress reaches exactly 100; onPageFinished also
                // hides it.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    invalidateOptionsMenu();
                }
            }

            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                cmsg.message();
                // Returning true marks console messages as handled, so they are not passed to the
                // default console handling.
                return true;
            }
        });

        // Clearing the WebView cache (including disk files) and the back history before the first
        // load means canGoBack stays false until the user moves within this flow.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);


        webView.setHorizontalScrollBarEnabled(true);
    }

    @SuppressLint("ResourceAsColor")
    private void openCancelDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Do you want to cancel");
        builder1.setPositiveButton(
                "yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes closes the screen without leaving the web flow page by page.
                        finish();
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

        // The dialog buttons exist only after show(), so their colours can be set only at this
        // point.
        alert11.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.red));
        alert11.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.green));

    }


}
