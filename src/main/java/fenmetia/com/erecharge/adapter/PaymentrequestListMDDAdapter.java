/*
 * Renders payment requests as cards in a RecyclerView and reports accept or reject taps back to
 * the hosting screen. Each bind parses the row's params JSON into a Params object, which supplies
 * the bank, reference, payment date and amount. The name, mobile, remark and status come straight
 * from the row. Each label is wrapped in an HTML font tag and rendered with Html.fromHtml. The
 * accept and reject buttons show only for new requests made by someone other than the current
 * user, and a tap sends the row position and the chosen status through AdapterInterface.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.interfaces.AdapterInterface;
import fenmetia.com.erecharge.model.DataPaymentList;
import fenmetia.com.erecharge.model.Params;
import fenmetia.com.erecharge.model.RechargeData;
import fenmetia.com.erecharge.model.SquareImageView;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

public class PaymentrequestListMDDAdapter extends RecyclerView.Adapter<PaymentrequestListMDDAdapter.MyViewHolder> {
    private Context mContext;
    private List<DataPaymentList> paymentList;
    private AdapterInterface adapterInterface;
    private List<RechargeData> rechargeDatas;
    /**
     * Id of the viewing user; rows whose creator equals it never get accept or reject buttons.
     */
    private int uid;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private MyTextView userName, mobile, bank, refNo,tv_amount,tv_status,requestDate,remark,accept_request;
        private CardView cardView;
        private MyTextView reject_request;
        public SquareImageView imageView;


        private MyViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.userName);
            mobile = view.findViewById(R.id.mobile);
            bank = view.findViewById(R.id.bank);
            refNo = view.findViewById(R.id.refNo);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_status = view.findViewById(R.id.tv_status);
            requestDate = view.findViewById(R.id.requestDate);
            remark = view.findViewById(R.id.remark);
            accept_request = view.findViewById(R.id.accept_request);
            reject_request = view.findViewById(R.id.reject_request);
        }
    }


    public PaymentrequestListMDDAdapter(Context mContext, List<DataPaymentList> paymentList,int uid) {
        this.mContext = mContext;
        this.paymentList = paymentList;
        this.uid = uid;
        // The context must implement AdapterInterface, or this cast throws ClassCastException as
        // soon as the adapter is built.
        adapterInterface = (AdapterInterface) mContext;
    }
    /**
     * Builds an HTML label, for example getColoredSpanned("Bank : ", "#03A9F4") returns "<font
     * color=#03A9F4>Bank : </font>", with the color inserted unquoted.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_md_d_paymnt_list, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DataPaymentList payment = paymentList.get(position);
        String param = payment.getParams();
        // getParams() holds a JSON string that is parsed again on every bind, so a malformed
        // string throws here and the row cannot be bound.
        JsonParser parser = new JsonParser();
        JsonElement mJson =  parser.parse(param);
        Gson gson = new Gson();
        final Params params = gson.fromJson(mJson, Params.class);

        String colorA = "#03A9F4";
        String userName = getColoredSpanned("User Name : ", colorA);
        String mobile = getColoredSpanned("Mobile : ", colorA);
        String bank = getColoredSpanned("Bank : ", colorA);
        String refNo = getColoredSpanned("Ref. No : ", colorA);
        String requestDate = getColoredSpanned("Date : ", colorA);
        String remark = getColoredSpanned("Remark : ", colorA);
        holder.userName.setText(Html.fromHtml(userName + " " + payment.getUserName()));
        holder.mobile.setText(Html.fromHtml(mobile + " " + payment.getUserMobile()));
        holder.bank.setText(Html.fromHtml(bank + " " + params.getBank()));
        holder.refNo.setText(Html.fromHtml(refNo + " " + params.getRefNo()));
        holder.remark.setText(Html.fromHtml(remark + " " + payment.getRemark()));
        holder.requestDate.setText(Html.fromHtml(requestDate + " " + params.getPaymentDate()));
        holder.tv_amount.setText(params.getAmount());
        holder.tv_status.setText(payment.getStatus());

        // Buttons are hidden for the user's own requests and for requests already Rejected or
        // Accepted, compared ignoring case; the own-request test wins even when the status is New.
        if(uid==payment.getCreatedBy()|| payment.getStatus().equalsIgnoreCase("Rejected")||payment.getStatus().equalsIgnoreCase("Accepted")){
            holder.accept_request.setVisibility(View.GONE);
            holder.reject_request.setVisibility(View.GONE);

        }else if (payment.getStatus().equalsIgnoreCase("New")){
            // Only a New status on another user's request shows both buttons.
            holder.accept_request.setVisibility(View.VISIBLE);
            holder.reject_request.setVisibility(View.VISIBLE);

        }

        // Listeners are set again on every bind and capture this bind's position, so the callback
        // receives the index into paymentList as it was when the row was bound.
        holder.accept_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status strings sent here are the same ones the visibility check above treats
                // as final.
                adapterInterface.sendCallback(position,"Accepted");
            }
        });
        holder.reject_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterInterface.sendCallback(position,"Rejected");
            }
        });


    }

}
