/*
 * Wraps each backend call in one method that builds a request, sends it through the Retrofit
 * service taken from AppController, and hands the parsed reply to an ApiResponse listener. Most
 * methods put their two strings into a map under the keys Iv and Text, may show the shared
 * ProgressDialog, enqueue the call and return at once. The callback later dismisses the dialog
 * and, on a 2xx reply, passes the body and the caller's tag to listener.getResponse. Methods share
 * the pd and listener fields, so the constructor used decides which methods can run safely. The
 * methods differ in endpoint, reply type, whether they show the dialog, whether a non-2xx reply
 * clears it, and what a failure reports.
 */
package fenmetia.com.erecharge.util;

import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.interfaces.ApiResponse;
import fenmetia.com.erecharge.interfaces.SOService;
import fenmetia.com.erecharge.model.ComplaintData;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.OtpData;
import fenmetia.com.erecharge.model.RetailerHistoryNewModelClass;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one listener, one service handle and one dialog for all of its calls. Each public method
 * starts one request and returns before the reply arrives. Several requests can therefore be in
 * flight on the same instance at once, and they all read and dismiss the same pd field.
 */
public class CommonAsyncTask {
    /**
     * Used to build the dialog and to show failure toasts. The constructors that take no separate
     * listener also cast it to ApiResponse.
     */
    private Context context;
    /**
     * Receives every successful body. No method calls it for a non-2xx reply or a failure, so a
     * caller waiting on it gets no call in those cases and has to rely on the dialog closing or on
     * the log.
     */
    private ApiResponse listener;
    /**
     * Set in every constructor from AppController.getInstance().getRetrofitServices(), as it
     * returns at construction time. Every request method enqueues through it.
     */
    private SOService mService;
    /**
     * Shared by all methods of this instance. Callbacks read this field when they run, not when
     * the request was sent. If cityList or dhoomdhadaka replaces it in between, an earlier
     * request's callback checks and dismisses the new dialog object rather than the one that was
     * current when it started.
     */
    private ProgressDialog pd;
    private String refresh = "";
    private String userId;
    private int count;
    /**
     * Set from the argument by the two ProgressBar constructors and created fresh by the
     * Context-only constructor. The other two constructors leave it null.
     */
    private ProgressBar pb;

    /**
     * Uses the context itself as the listener, so the context must implement ApiResponse or the
     * cast throws ClassCastException. It builds a titled dialog that cannot be canceled, so the
     * back key cannot close it and only the dismiss calls in the callbacks remove it.
     */
    public CommonAsyncTask(Context context) {
        this.context = context;
        listener = (ApiResponse) context;
        pd = new ProgressDialog(context);
        pb = new ProgressBar(context);
        pd.setTitle("Loading!");
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);
        // Every constructor ends by fetching the service, so mService is never null once
        // construction returns, provided AppController supplies one.
        mService = AppController.getInstance().getRetrofitServices();
    }

    /**
     * Casts the context to ApiResponse like the first constructor but leaves pd null. On such an
     * instance, any method that calls pd.show() throws NullPointerException at once, and the
     * load-more methods throw inside their callback when they check pd.isShowing(). The exceptions
     * are methods that never touch pd, and cityList or dhoomdhadaka, which assign pd themselves.
     */
    public CommonAsyncTask(Context context, ProgressBar pb) {
        this.context = context;
        listener = (ApiResponse) context;
        this.pb = pb;
        mService = AppController.getInstance().getRetrofitServices();
    }

    /**
     * Takes the listener separately, so the context need not implement ApiResponse. It leaves pd
     * null, like the ProgressBar constructor. Without a dialog, the methods that work are
     * stateList, getNewsData, getOperatorData and getDataOnResume, which never read pd.
     */
    public CommonAsyncTask(Context context, ApiResponse listener, ProgressBar pb, int count, String refresh) {
        this.context = context;
        this.listener = listener;
        this.pb = pb;
        this.count = count;
        this.refresh = refresh;
        mService = AppController.getInstance().getRetrofitServices();
    }

    /**
     * Casts the context to ApiResponse and leaves both pd and pb null. It has the same limits as
     * the ProgressBar constructor: only methods that never read pd, or that assign it first, can
     * run on such an instance.
     */
    public CommonAsyncTask(Context context, String id) {
        this.context = context;
        listener = (ApiResponse) context;
        mService = AppController.getInstance().getRetrofitServices();

    }

    /**
     * Pairs an explicit listener with a dialog that has a message but no title. Of the two
     * constructors that take a separate listener, only this one creates pd. It is the one to use
     * when the listener is not the context and the methods called show the dialog.
     */
    public CommonAsyncTask(Context context, ApiResponse listener) {
        this.context = context;
        this.listener = listener;
        pd = new ProgressDialog(context);
        pd.setMessage("Please wait ... ");
        pd.setCancelable(false);
        mService = AppController.getInstance().getRetrofitServices();
    }


    public void addRetailer(String iv, String encryptedData, String tag) {

        // Every Iv/Text request body here is built this way: a fresh two-entry map whose values
        // are the arguments exactly as passed. Nothing in this class encrypts, checks or trims
        // them, and HashMap accepts null values.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        // The dialog goes up before the call is queued, so it covers the whole wait. Showing a
        // dialog needs a context that can host a window, such as an Activity.
        pd.show();

        // enqueue hands the request to the HTTP client's background threads and returns at once.
        // addRetailer itself returns nothing, and the result reaches the caller only through
        // listener.getResponse in this callback.
        mService.addReatailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                // True only for HTTP status 200 to 299. Any other status skips the listener, and
                // the dialog is dismissed below.
                if (response.isSuccessful()) {
                    // Dismissing before the listener runs means the listener starts with the
                    // dialog already gone. The check after the if-else runs only after the
                    // listener returns, so it acts on whatever dialog state the listener left
                    // behind.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }

                    // body() is the reply already parsed into DataForOperator. It can be null even
                    // on success, for example on a 204 reply, and is passed on unchanged together
                    // with the caller's tag.
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                // Only the response.code() call belongs to the else, and its value is discarded.
                // This check sits outside the if-else, so it runs for every reply, including a 2xx
                // reply after the listener returns.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // A network or conversion failure dismisses the dialog and is logged here. The
                // listener isn't told.
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Same flow as addRetailer, but the call posts to loginprocess and the reply is parsed as
     * DataForLogin, so the listener receives a DataForLogin object with this tag.
     */
    public void loginprocess(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        mService.loginprocess(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                // Example: a 200 or 201 reply takes this branch and reaches the listener, while a
                // 401 or 500 skips it. For those replies the dialog is cleared only by the check
                // below.
                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // onFailure handles cases where no usable reply arrived. HTTP error codes never land
            // here; they go to onResponse with isSuccessful() false.
            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // Failures are logged with the throwable's text under the same log tag every
                // method uses. The screen gets no message and the listener gets no call.
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void complaint(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Parses the reply as ComplaintData. complaint is the only method here with that reply
        // type, so the listener gets a ComplaintData object for this tag.
        mService.complaint(map2).enqueue(new Callback<ComplaintData>() {
            @Override
            public void onResponse(Call<ComplaintData> call, Response<ComplaintData> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ComplaintData> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // Unlike most methods, a failure here also shows the throwable's text in a short
                // toast, built from the stored context. For a timeout, for instance, the toast
                // text is the exception's class name followed by its message.
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void complaintList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to complaintList but reads the reply as DataForOperator, not ComplaintData. The
        // listener therefore receives different types for complaint and complaintList and can tell
        // them apart by tag or by type.
        mService.complaintList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // Shows the same toast as complaint before logging the failure.
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * On failure it dismisses the dialog and logs. A non-2xx reply dismisses it too.
     */
    public void makeRecharge(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // A second call while a recharge is still pending sends a second request. Both callbacks
        // act on the same pd, so whichever answer arrives first dismisses the dialog while the
        // other request is still open.
        mService.makerecharge(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // The tag passed in comes back unchanged with the body, so a listener shared
                    // by several calls can tell a recharge reply from the others.
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void sendOtpLogin(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Parses the reply as OtpData. sendOtpLogin is the only method here with that type, so the
        // listener gets an OtpData object for this tag.
        mService.sendLoginOtp(map2).enqueue(new Callback<OtpData>() {
            @Override
            public void onResponse(Call<OtpData> call, Response<OtpData> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<OtpData> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Posts to the rechargeHistory endpoint; the listener receives its DataForOperator.
     */
    public void rechargeHistory(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        // Every call shows the dialog, and only the callbacks remove it. A caller that repeats the
        // request while one is pending stacks two requests on one dialog.
        pd.show();

        mService.rechargeHistory(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void forgetPassword(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to forgetPassword and reads DataForLogin, the same reply type as loginprocess.
        // Only the tag separates the two replies at the listener.
        mService.forgetPassword(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getDirectRetailerList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Calls GetDirectRetailer with the standard Iv/Text body and a DataForOperator reply. A
        // failure dismisses the dialog and is logged only.
        mService.GetDirectRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void distributorAddretailer(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to distrubutorAddRetailer. addRetailer, fosAddRetailer and addMDRetailer use
        // addReatailer, addFosRetailer and addMDReatailer. All four share the same body shape,
        // reply type and dialog handling.
        mService.distrubutorAddRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void cityList(String iv, String encryptedData, String tag) {
        // Replaces the shared dialog with the one Constants.createProgressDialog builds, and never
        // calls show itself, so whether anything is visible depends on that helper. Because pd is
        // a field, the replacement also affects every later call and every callback still pending
        // on this instance.
        pd = Constants.createProgressDialog(context);

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        mService.cityList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                // Only a 2xx reply or a failure dismisses pd here. A non-2xx reply reaches only
                // the bare response.code() and leaves the dialog in whatever state the helper left
                // it, because no dismiss follows the if-else.
                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void profileData(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to profileData with the standard body. profileUpdate sends to a separate endpoint,
        // profileUpdatew; both parse DataForOperator.
        mService.profileData(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getDistributorListLoadMore(String iv, String encryptedData, String tag) {

        // A load-more call: it never shows the dialog, yet both callbacks still dismiss pd if it
        // is showing, for instance one left up by a concurrent getDistributorList. pd must
        // therefore be non-null by the time a 2xx reply or a failure arrives.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // Uses the same getDistributorlist endpoint as getDistributorList and
        // getDistributorListLoadMOre. The three differ only in how they handle the dialog and
        // report failures.
        mService.getDistributorlist(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            // Here a failure dismisses pd before logging. In getDistributorListLoadMOre, whose
            // name differs only in letter case, a failure is only logged.
            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Shares the getDistributorRetailer endpoint with both retailer load-more variants. Only this
     * one shows the dialog, and its failure path dismisses it and logs.
     */
    public void getDistributorRetailerList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // getDistributorRetailerListLoadMore and getDistributorRetailerListLOadMOre send to this
        // same endpoint.
        mService.getDistributorRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                // Both load-more methods on this endpoint dismiss pd on success. A load-more reply
                // that arrives while this request is pending therefore clears this request's
                // dialog before its own reply comes back.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void rechargeFosDistributor(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to distributorFosRecharge. rechargeFosRetailer below runs the same flow against
        // fosRechargeRetailer.
        mService.distributorFosRecharge(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void rechargeFosRetailer(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Only the endpoint differs from rechargeFosDistributor. The dialog, reply type and
        // failure handling are the same.
        mService.fosRechargeRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getDistributorRetailerListLoadMore(String iv, String encryptedData, String tag) {

        // Never shows pd, and its failure path does not touch pd at all. A null pd left by the
        // constructor therefore only matters when a 2xx reply arrives and the isShowing check
        // runs.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // Shares getDistributorRetailer with getDistributorRetailerList and
        // getDistributorRetailerListLOadMOre. The last of these behaves the same as this method:
        // it dismisses only on success and only logs on failure.
        mService.getDistributorRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {

                // The failure is logged but pd is left alone, so a dialog shown by another call
                // stays up until that call's own callback runs.
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Uses the distributorHistrory endpoint. getDitributorHistoty1 uses distributorHistrory1.
     * Failure dismisses the dialog and logs.
     */
    public void getDitributorHistoty(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // The reply is parsed as DataForOperator, the same type getDitributorHistoty1 gets, so
        // only the endpoint and the tag tell the two histories apart at the listener.
        mService.distributorHistrory(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void resetPassword(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to resetPass with a DataForOperator reply. resetChainPassword uses
        // chainresetPassword and parses DataForLogin instead.
        mService.resetPass(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void resetPin(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Same flow as resetPassword, against the resetPin endpoint, with the same reply type and
        // failure handling.
        mService.resetPin(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void dhoomdhadaka(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // Like cityList, this swaps in a dialog from Constants.createProgressDialog instead of
        // calling show, after the map is built. The swap replaces pd for every method on this
        // instance from here on, including callbacks still pending from earlier calls.
        pd = Constants.createProgressDialog(context);

        mService.dhoomdhadaka(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                // A non-2xx reply leaves pd as it is, since no dismiss follows the if-else. Only a
                // 2xx reply or a failure clears it.
                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void addFOsDistributor(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to addFosDistrinutor. addDistributor below sends to addDistributoe with the same
        // handling.
        mService.addFosDistrinutor(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void addDistributor(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Identical to addFOsDistributor apart from the endpoint.
        mService.addDistributoe(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void brosePlan(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Reads the reply as DataForLogin rather than DataForOperator, as rechargeOffer's roffer
        // call also does.
        mService.brosePlan(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getFosList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Shows the dialog. getFosListLoadMOre hits the same getFosList endpoint without showing
        // it.
        mService.getFosList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getFosListLoadMOre(String iv, String encryptedData, String tag) {

        // Load-more form of getFosList. It never shows pd, but success and failure both dismiss pd
        // if it is showing, while a non-2xx reply changes nothing on screen.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        mService.getFosList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getMDRetailerList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to getMDRetailerList. The load-more method below shares this endpoint.
        mService.getMDRetailerList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getMDRetailerListLOadMore(String iv, String encryptedData, String tag) {

        // Handles the dialog like getFosListLoadMOre: pd is read in both callbacks but never
        // shown, so pd must be set before a 2xx reply or a failure arrives.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        mService.getMDRetailerList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Failure dismisses the dialog, shows a toast and logs.
     */
    public void getRetailerList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Sends to getRetailerList, a separate endpoint from getMDRetailerList,
        // getDistributorRetailer and fosgetRetailerList, although all four reply with
        // DataForOperator.
        mService.getRetailerList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }

            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // Toasts the throwable's text with the stored context, as complaint does, before
                // logging.
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getFOsHistory(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // The call goes to fosHistrySearch, and the reply reaches the listener as DataForOperator
        // with this tag.
        mService.fosHistrySearch(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getSenderData(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // The request goes to serchremitter, and the listener receives a DataForOperator with this
        // tag.
        mService.serchremitter(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getBanklIst(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Calls GetBankList with a DataForLogin reply type. The dialog and failure handling match
        // loginprocess.
        mService.GetBankList(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void stateList(String iv, String encryptedData, String tag) {

        // Uses no dialog at all: neither callback reads pd, so this method works on any instance,
        // including one whose pd is null.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        mService.stateList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                // A 2xx reply goes straight to the listener. A non-2xx reply leaves no trace, and
                // a failure only adds a log line.
                if (response.isSuccessful()) {
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getPaymentRequestList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to GetPayRequestList. addpaymnetRequest and processPamentRequest use AddPayRequest
        // and processPaymentRequest, and all three parse DataForLogin.
        mService.GetPayRequestList(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void addMDRetailer(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to addMDReatailer. The handling matches addRetailer, including the failure path
        // that only dismisses and logs.
        mService.addMDReatailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }

                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getNewsData(String iv, String encryptedData, String tag) {

        // Runs without a dialog, like stateList: pd is never read, so this call can run at any
        // time without changing the screen.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        mService.latestNews(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getRefreshData(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // One of four methods on the refreshData endpoint. This one and getBalanceClick show the
        // dialog, while getBalance and getDataOnResume do not. Only this one and getDataOnResume
        // log failures.
        mService.refreshData(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void addpaymnetRequest(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to AddPayRequest with DataForLogin as the reply type, using the standard dialog
        // and failure handling.
        mService.AddPayRequest(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void lasttentransaction(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to lasttentransaction and returns a DataForOperator to the listener with this tag.
        mService.lasttentransaction(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void rechargeOffer(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // The endpoint method is roffer and the reply type is DataForLogin.
        mService.roffer(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void fetchBillDetail(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // fetchBillInfo below sends to this same fetchBillDetail endpoint. The only difference is
        // that fetchBillInfo also toasts failures.
        mService.fetchBillDetail(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }

                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void fetchBillInfo(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Uses fetchBillDetail, the endpoint fetchBillDetail above also calls, so both methods
        // send the same request for the same arguments.
        mService.fetchBillDetail(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // This toast is the only thing that sets fetchBillInfo apart from fetchBillDetail.
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void resetChainPassword(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // The reply type is DataForLogin, unlike resetPassword and resetPin, which parse
        // DataForOperator.
        mService.chainresetPassword(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getOperatorData(String iv, String encryptedData, String tag) {
        // Shows no dialog and never reads pd, so this works even on instances built with the
        // ProgressBar or id constructors.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // Posts to operatorData. A failure is only logged.
        mService.operatorData(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void commonWidraw(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to commonWidraw with the standard body. All dialog and failure handling matches
        // addRetailer.
        mService.commonWidraw(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Posts to the Common/Logout endpoint; the listener receives its DataForOperator.
     */
    public void commonLogout(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        // The dialog shows for this request too. The listener only hears back on a 2xx reply, so
        // after a failed or rejected request the caller gets no callback.
        pd.show();

        mService.commonLogout(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Shares fosgetRetailerList with getFosRetailerListLoadMore. This one dismisses the dialog and
     * logs on failure.
     */
    public void getFosRetailerList(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        // getFosRetailerListLoadMore's success and failure callbacks dismiss this same pd if it is
        // showing.
        pd.show();

        mService.fosgetRetailerList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Uses distributorHistrory1, not distributorHistrory. Failure dismisses the dialog and logs.
     */
    public void getDitributorHistoty1(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        mService.distributorHistrory1(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();

                    }
                    // The listener gets the DataForOperator with the caller's tag, which is the
                    // only way it can keep this reply apart from getDitributorHistoty's.
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getBalanceClick(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        // Shows the dialog, unlike getBalance, which calls the same refreshData endpoint without
        // showing anything.
        pd.show();

        mService.refreshData(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                // A failure only dismisses the dialog. There is no toast, no log line and no
                // listener call, so the throwable goes no further.
                if (pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });

    }

    public void getBalance(String iv, String encryptedData, String tag) {
        // Never shows pd, but both callbacks dismiss it if it is showing. A non-2xx reply leaves
        // it alone.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        mService.refreshData(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            // As in getBalanceClick, the throwable is not logged or shown.
            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });

    }

    public void getFosRetailerListLoadMore(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // Shares fosgetRetailerList with getFosRetailerList and dismisses pd on success or failure
        // without having shown it.
        mService.fosgetRetailerList(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void fosAddRetailer(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to addFosRetailer with the standard body, dialog and log-only failure handling.
        mService.addFosRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Takes only a tag because circleList() needs no request body, so no Iv/Text map is built. It
     * never shows pd, yet reads pd in both callbacks, and a failure shows a toast like complaint.
     */
    public void getCircleList(String tag) {

        mService.circleList().enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Toast.makeText(context, t.toString(), Toast.LENGTH_SHORT).show();

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getDataOnResume(String iv, String encryptedData, String tag) {
        // The quietest refreshData call: no dialog, no pd access, and failures only logged. It can
        // run on any instance without changing the screen.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        mService.refreshData(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void submitDhadaka(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to sumitDthbooking and reads DataForLogin. dhoomdhadaka, by contrast, calls the
        // dhoomdhadaka endpoint and parses DataForOperator.
        mService.sumitDthbooking(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getDistributorListLoadMOre(String iv, String encryptedData, String tag) {

        // Differs from getDistributorListLoadMore, whose name differs only in letter case, only in
        // its failure path, which logs without touching pd.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);


        mService.getDistributorlist(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();

            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void getDistributorRetailerListLOadMOre(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // Same endpoint and same handling as getDistributorRetailerListLoadMore: pd is dismissed
        // on success and untouched on failure.
        mService.getDistributorRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }

                    listener.getResponse(response.body(), tag);
                } else
                    response.code();

            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void makeRechargeDistributor(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to rechargeDitributor. makeRechargeDistributorRetailer sends to
        // rechargeDitributorRetailer with the same handling.
        mService.rechargeDitributor(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void makeRechargeDistributorRetailer(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Same flow as makeRechargeDistributor, against rechargeDitributorRetailer.
        mService.rechargeDitributorRetailer(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void processPamentRequest(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // The dialog is shown after the map is built rather than before. The order makes no
        // difference, since the map is local and the request only starts at enqueue.
        pd.show();
        mService.processPaymentRequest(map2).enqueue(new Callback<DataForLogin>() {
            @Override
            public void onResponse(Call<DataForLogin> call, Response<DataForLogin> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForLogin> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void profileUpdate(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        pd.show();
        // Posts to profileUpdatew with a DataForOperator reply. profileData reads through its own
        // profileData endpoint.
        mService.profileUpdatew(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                // This also clears the dialog after a non-2xx reply. On success the dialog is
                // already gone, so this check does nothing.
                if (pd.isShowing()) {
                    pd.dismiss();
                }

            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Shows the dialog for the getDistributorlist endpoint. Failure dismisses it and logs.
     */
    public void getDistributorList(String iv, String encryptedData, String tag) {

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        pd.show();
        // Shares getDistributorlist with both distributor load-more methods.
        // getDistributorListLoadMore dismisses this dialog on success or failure, and
        // getDistributorListLoadMOre on success only.
        mService.getDistributorlist(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    public void accountReports(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);
        pd.show();

        // Posts to accountRepots. accountReportsLOadMore with three String arguments sends to the
        // same endpoint without showing the dialog.
        mService.accountRepots(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    response.body();
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Load-more form of accountReports: same endpoint, no show, and pd dismissed on success or
     * failure if it is showing. A non-2xx reply leaves everything as it was.
     */
    public void accountReportsLOadMore(String iv, String encryptedData, String tag) {
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("Iv", iv);
        map2.put("Text", encryptedData);

        // Java picks between the two accountReportsLOadMore overloads by argument types. Three
        // Strings lead here to accountRepots, while a JsonElement and a tag lead to
        // retailerHistoryNew.
        mService.accountRepots(map2).enqueue(new Callback<DataForOperator>() {
            @Override
            public void onResponse(Call<DataForOperator> call, Response<DataForOperator> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    response.body();
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<DataForOperator> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Sends the JsonElement itself as the request body instead of an Iv/Text map, and parses
     * RetailerHistoryNewModelClass. The JsonElement overload of accountReportsLOadMore is the only
     * other method that uses this endpoint and reply type.
     */
    public void retailerHistoryNew(JsonElement json, String tag) {

        pd.show();
        mService.retailerHistoryNew(json).enqueue(new Callback<RetailerHistoryNewModelClass>() {
            @Override
            public void onResponse(Call<RetailerHistoryNewModelClass> call, Response<RetailerHistoryNewModelClass> response) {

                // Example: a 200 reply dismisses the dialog, then passes the parsed
                // RetailerHistoryNewModelClass, possibly null, to the listener with the tag. A 400
                // reply skips the listener and is cleared by the check below.
                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    response.body();
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetailerHistoryNewModelClass> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                Log.e("Service Fail reason", t.toString());
            }
        });

    }

    /**
     * Load-more companion of retailerHistoryNew, with the same endpoint and reply type. It does
     * not show the dialog, dismisses pd on success or failure, and does nothing on a non-2xx
     * reply.
     */
    public void accountReportsLOadMore(JsonElement element, String tag) {
        mService.retailerHistoryNew(element).enqueue(new Callback<RetailerHistoryNewModelClass>() {
            @Override
            public void onResponse(Call<RetailerHistoryNewModelClass> call, Response<RetailerHistoryNewModelClass> response) {

                if (response.isSuccessful()) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    response.body();
                    listener.getResponse(response.body(), tag);
                } else
                    response.code();
            }

            @Override
            public void onFailure(Call<RetailerHistoryNewModelClass> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // Logs after dismissing, as retailerHistoryNew does, and gives the listener no
                // call for a failed page.
                Log.e("Service Fail reason", t.toString());
            }
        });

    }

}
