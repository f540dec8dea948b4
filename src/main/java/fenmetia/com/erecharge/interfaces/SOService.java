/*
 * Declares the Retrofit HTTP endpoints the app calls for OTP login, profile and password
 * management, recharges, bill fetches, retailer, distributor and FOS administration, pay requests,
 * complaints, history and money-transfer lookups. Each method returns a Call that sends nothing
 * until it is executed or enqueued, and Retrofit builds the implementation from the annotations.
 * Almost every method POSTs a string map as the body with a JSON Content-Type header. Relative
 * paths are resolved against the Retrofit base URL. Responses are parsed into a few shared model
 * types rather than one type per endpoint.
 */
package fenmetia.com.erecharge.interfaces;

import fenmetia.com.erecharge.model.ComplaintData;
import fenmetia.com.erecharge.model.DataForLogin;
import fenmetia.com.erecharge.model.DataForOperator;
import fenmetia.com.erecharge.model.OtpData;
import fenmetia.com.erecharge.model.RetailerHistoryNewModelClass;

import com.google.gson.JsonElement;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SOService {

    @Headers("Content-Type: application/json")
    @POST("user/SendOTP")
    Call<OtpData> sendLoginOtp(@Body Map<String, String> body);

    /**
     * Returns DataForLogin, the same type used by forgetPassword, refreshData and several
     * unrelated calls, so callers must know which fields each endpoint fills.
     */
    @Headers("Content-Type: application/json")
    @POST("user/VerifyOTP")
    Call<DataForLogin> loginprocess(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("user/ForgotPassword")
    Call<DataForLogin> forgetPassword(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/ChainPasswordReset")
    Call<DataForLogin> chainresetPassword(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/GetUser")
    Call<DataForLogin> refreshData(@Body Map<String, String> body);


    @Headers("Content-Type: application/json")
    @POST("Retailer/DTHBooking")
    Call<DataForLogin> sumitDthbooking(@Body Map<String, String> body);

    /**
     * Uses the same path as getDistributorRetailer, so both methods send identical requests.
     */
    @Headers("Content-Type: application/json")
    @POST("Distributor/GetRetailer")
    Call<DataForOperator> getRetailerList(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("MstDistributor/GetRetailer")
    Call<DataForOperator> getMDRetailerList(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("MstDistributor/GetDistributor")
    Call<DataForOperator> getDistributorlist(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Distributor/GetFOS")
    Call<DataForOperator> getFosList(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Retailer/FetchBill")
    Call<DataForOperator> fetchBillDetail(@Body Map<String, String> body);




    /**
     * Roffer and brosePlan return DataForLogin, whereas most other retailer calls return
     * DataForOperator.
     */
    @Headers("Content-Type: application/json")
    @POST("Retailer/ROffer")
    Call<DataForLogin> roffer(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/resetPassword")
    Call<DataForOperator> resetPass(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/resetpin")
    Call<DataForOperator> resetPin(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Retailer/Plan")
    Call<DataForLogin> brosePlan(@Body Map<String, String> body);


    /**
     * Uses the same path as distrubutorAddRetailer, so either method produces the same request.
     */
    @Headers("Content-Type: application/json")
    @POST("Distributor/AddRetailer")
    Call<DataForOperator> addReatailer(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Distributor/AddFOS")
    Call<DataForOperator> addFosDistrinutor(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("MstDistributor/AddDistributor")
    Call<DataForOperator> addDistributoe(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("MstDistributor/AddRetailer")
    Call<DataForOperator> addMDReatailer(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/GetProfile")
    Call<DataForOperator> profileData(@Body Map<String, String> body);


    @Headers("Content-Type: application/json")
    @POST("Common/UpdateProfile")
    Call<DataForOperator> profileUpdatew(@Body Map<String, String> body);


    /**
     * Is the only call typed to ComplaintData. Its path starts with lowercase retailer, and
     * Retrofit sends every path exactly as written.
     */
    @Headers("Content-Type: application/json")
    @POST("retailer/Complaint")
    Call<ComplaintData> complaint(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("retailer/ComplaintList")
    Call<DataForOperator> complaintList(@Body Map<String, String> body);

    /**
     * Takes a prebuilt Gson JsonElement instead of a string map, so the body can carry nested
     * objects, arrays or non-string values.
     */
    @Headers("Content-Type: application/json")
    @POST("retailer/HistoryApp")
    Call<RetailerHistoryNewModelClass> retailerHistoryNew(@Body JsonElement body);


    @Headers("Content-Type: application/json")
    @POST("Common/AddPayRequest")
    Call<DataForLogin> AddPayRequest(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/GetPayRequestList")
    Call<DataForLogin> GetPayRequestList(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/ProcessPayRequest")
    Call<DataForLogin> processPaymentRequest( @Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/Logout")
    Call<DataForOperator> commonLogout(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Common/Withdraw")
    Call<DataForOperator> commonWidraw(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Common/LatestNews")
    Call<DataForOperator> latestNews(@Body Map<String, String> body);

    /**
     * Together with distributorHistrory1, posts the same action name under the MstDistributor and
     * Distributor prefixes, and both return DataForOperator.
     */
    @Headers("Content-Type: application/json")
    @POST("MstDistributor/HistorySerach")
    Call<DataForOperator> distributorHistrory(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("Distributor/HistorySerach")
    Call<DataForOperator> distributorHistrory1(@Body Map<String, String> body);


    /**
     * Uses the same path as rechargeDitributorRetailer.
     */
    @Headers("Content-Type: application/json")
    @POST("Distributor/Recharge")
    Call<DataForOperator> distributorFosRecharge(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Distributor/GetRetailer")
    Call<DataForOperator> getDistributorRetailer(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")

    @POST("Distributor/GetDirectRetailer")
    Call<DataForOperator> GetDirectRetailer(@Body Map<String, String> body);


    /**
     * Is the only GET here. It sends no body, and the order of annotations makes no difference to
     * Retrofit.
     */
    @GET("Retailer/CircleList")
    @Headers("Content-Type: application/json")
    Call<DataForOperator> circleList();
    @Headers("Content-Type: application/json")
    @POST("Distributor/AddRetailer")
    Call<DataForOperator> distrubutorAddRetailer(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Common/GetBankList")
    Call<DataForLogin> GetBankList(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Retailer/Makerecharge")
    Call<DataForOperator> makerecharge( @Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("FOS/AddRetailer")
    Call<DataForOperator> addFosRetailer(@Body Map<String, String> body);
    /**
     * The FOS-prefixed calls cover adding, recharging, listing and history-searching retailers,
     * matching the Distributor and MstDistributor groups.
     */
    @Headers("Content-Type: application/json")
    @POST("FOS/RechargeRetailer")
    Call<DataForOperator> fosRechargeRetailer(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("FOS/GetRetailer")
    Call<DataForOperator> fosgetRetailerList(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("FOS/HistorySerach")
    Call<DataForOperator> fosHistrySearch(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Retailer/HistoryNew")
    Call<DataForOperator> rechargeHistory(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Retailer/History")
    Call<DataForOperator> accountRepots(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Retailer/GetOperator")
    Call<DataForOperator> operatorData(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("retailer/LoanBill")
    Call<DataForOperator> fetchBillLoan(@Body Map<String, String> body);
    /**
     * Differs from lasttentransaction only in the case of the first path segment, and Retrofit
     * does not normalise case, so the two requests carry different paths.
     */
    @Headers("Content-Type: application/json")
    @POST("retailer/HistoryLastTenNew")
    Call<DataForOperator> topTenNew(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Retailer/HistoryLastTenNew")
    Call<DataForOperator> lasttentransaction(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("MstDistributor/Recharge")
    Call<DataForOperator> rechargeDitributor(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("Distributor/Recharge")
    Call<DataForOperator> rechargeDitributorRetailer(@Body Map<String, String> body);


    /**
     * This method and cityList declare no Content-Type header, so the request's media type comes
     * only from the body the converter produces.
     */
    @POST("Retailer/DTHBookingPlan")
    Call<DataForOperator> dhoomdhadaka(@Body Map<String, String> body);
    @Headers("Content-Type: application/json")
    @POST("MoneyTransfer/GetStates")
    Call<DataForOperator> stateList(@Body Map<String, String> body);
    @POST("MoneyTransfer/GetCity")
    Call<DataForOperator> cityList(@Body Map<String, String> body);
    /**
     * The path is an absolute URL, so Retrofit sends this request to that host instead of the base
     * URL that every other method uses.
     */
    @Headers("Content-Type: application/json")
    @POST("https://recharge-service.example/api/MoneyTransfer/SearchRemitter")
    Call<DataForOperator> serchremitter(@Body Map<String, String> body);


}
