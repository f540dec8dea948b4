package fenmetia.com.ashishMulti.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.DataForNewRechargeRetailerHistory;
import fenmetia.com.erecharge.model.RechargeData;
import fenmetia.com.erecharge.model.SquareImageView;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The last transactions of HistoryActivity, one card each, with the operator's logo found by name
 * in rechargeDatas and the status in green (SUCCESS) or red.
 */
public class RecyclerViewAdpaterForRetailerNewHistory extends RecyclerView.Adapter<RecyclerViewAdpaterForRetailerNewHistory.MyViewHolder> {
    private List<DataForNewRechargeRetailerHistory> historyList;
    private List<RechargeData> rechargeDatas;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private MyTextView tv_Date, tv_transactioId, tv_mobile, tv_operator_recharge, tv_amount, tv_status;
        private SquareImageView imageView;

        private MyViewHolder(View view) {
            super(view);
            tv_Date = view.findViewById(R.id.tv_Date);
            tv_transactioId = view.findViewById(R.id.tv_transactioId);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_operator_recharge = view.findViewById(R.id.tv_operator_recharge);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_status = view.findViewById(R.id.tv_status);
            imageView = view.findViewById(R.id.opratorImage);
        }
    }

    public RecyclerViewAdpaterForRetailerNewHistory(Context mContext, List<DataForNewRechargeRetailerHistory> historyList, List<RechargeData> rechargeDatas) {
        this.historyList = historyList;
        this.rechargeDatas = rechargeDatas;
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_retailer_new_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataForNewRechargeRetailerHistory history = historyList.get(position);
        for (RechargeData rechargeData : rechargeDatas) {
            if (rechargeData.getName().equalsIgnoreCase(history.getOpName())) {
                holder.imageView.setImageResource(rechargeData.getThumbnail());
            }
        }
        String colorA = "#9E9E9E";
        holder.tv_Date.setText(Html.fromHtml(getColoredSpanned("Date : ", colorA) + " " + history.getCreatedDate()));
        holder.tv_transactioId.setText(Html.fromHtml(getColoredSpanned("Id : ", colorA) + " " + history.getTxnId()));
        holder.tv_mobile.setText(Html.fromHtml(getColoredSpanned("Mobile : ", colorA) + " " + history.getRechargeNo()));
        holder.tv_operator_recharge.setText(Html.fromHtml(getColoredSpanned("Recharge of : ", colorA) + " " + history.getOpName()));
        holder.tv_amount.setText("\u20B9 " + history.getAmount());
        holder.tv_status.setText(history.getStrStatus());
        holder.tv_status.setTextColor("SUCCESS".equalsIgnoreCase(history.getStrStatus()) ? Color.GREEN : Color.RED);
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }
}
