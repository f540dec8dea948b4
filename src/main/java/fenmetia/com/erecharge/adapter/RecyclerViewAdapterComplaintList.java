/*
 * Shows a user's complaints as cards, each with an operator logo, ids, query, admin remark, date
 * and a status label. The logo is found by matching the complaint's operator name against the
 * rechargeDatas list passed to the constructor, and Glide loads it. Each text row is a grey HTML
 * label followed by the value, rendered through Html.fromHtml.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.ComplaintListData;
import fenmetia.com.erecharge.model.RechargeData;
import fenmetia.com.erecharge.model.SquareImageView;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecyclerViewAdapterComplaintList extends RecyclerView.Adapter<RecyclerViewAdapterComplaintList.MyViewHolder> {
    private Context mContext;
    private List<ComplaintListData> complaintList;
    private ComplaintListData complaint;
    /**
     * Operator entries used only for the logo lookup; an entry matches when its name equals the
     * complaint's operator name, ignoring case.
     */
    private List<RechargeData> rechargeDatas;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private MyTextView tv_date, tv_remark, tv_operator_txId, tv_query, tv_rechargeNo,tv_status,tv_rechargeId;
        private CardView cardView;
        private MyTextView tv_id;
        public SquareImageView imageView;


        private MyViewHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_remark = view.findViewById(R.id.tv_remark);
            tv_operator_txId = view.findViewById(R.id.tv_operator_txId);
            tv_query = view.findViewById(R.id.tv_query);
            tv_rechargeNo = view.findViewById(R.id.tv_rechargeNo);
            tv_status = view.findViewById(R.id.tv_status);
            tv_rechargeId = view.findViewById(R.id.tv_rechargeId);
            cardView = view.findViewById(R.id.card_view);
            tv_id = view.findViewById(R.id.tv_id);
            imageView = view.findViewById(R.id.opratorImage);
        }
    }


    public RecyclerViewAdapterComplaintList(Context mContext, List<ComplaintListData> complaintList,List<RechargeData> rechargeDatas) {
        this.mContext = mContext;
        this.complaintList = complaintList;
        this.rechargeDatas = rechargeDatas;
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }
    @Override
    public int getItemCount() {
        return complaintList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // complaint is a field, so every bind overwrites it and it only holds the row bound last.
        complaint = complaintList.get(position);
        // Clears any image or pending Glide load left in the recycled view, so a complaint with no
        // matching operator shows no logo rather than a previous row's logo.
        Glide.clear(holder.imageView);
        // The inner search runs once for each complaint in the list, and every matching entry
        // starts a load into the same view; Glide keeps only the most recent request for a view.
        for (int i = 0; i < complaintList.size(); i++) {
            for (int j = 0; rechargeDatas.size() > j; j++) {
                if (complaint.getOpName().equalsIgnoreCase(rechargeDatas.get(j).getName())) {
                    // Glide receives the thumbnail as an Integer model, not as a URL or a path.
                    Glide.with(mContext).load(Integer.valueOf(rechargeDatas.get(j).getThumbnail())).into(holder.imageView);
                }
            }
        }
        // Every label uses the same grey, for example "<font color=#9E9E9E>Query : </font>",
        // followed by a space and the value.
        String colorA = "#9E9E9E";
        String id = getColoredSpanned("Id : ", colorA);
        String rechargeid = getColoredSpanned("Recharge Id : ", colorA);
        String rechargeNo = getColoredSpanned("Recharge No : ", colorA);
        String query = getColoredSpanned("Query : ", colorA);
        String remarks = getColoredSpanned("Admin Remark : ", colorA);
        String date = getColoredSpanned("Date : ", colorA);
        // Values are appended to the HTML string as they are, so Html.fromHtml also interprets any
        // tags they contain.
        holder.tv_id.setText(Html.fromHtml(id+" "+complaint.getId()));
        holder.tv_rechargeId.setText(Html.fromHtml(rechargeid+" "+complaint.getTxnId()));
        holder.tv_rechargeNo.setText(Html.fromHtml(rechargeNo+" "+complaint.getRechargeNo()));
        holder.tv_query.setText(Html.fromHtml(query+" "+complaint.getQuery()));
        holder.tv_remark.setText(Html.fromHtml(remarks+" "+complaint.getAdminRemark()));
        holder.tv_date.setText(Html.fromHtml(date+" "+complaint.getCreatedDate()));
        // A resolved complaint shows SUCCESS whatever its recharge status. PENDING is shown only
        // when getRecStatus() is 2, and any other unresolved complaint shows no status.
        if (complaint.isIsResolved()) {
            // The status is colored twice, once by the font tag inside the HTML and once by
            // setTextColor; the span from the tag takes precedence over the view's text color for
            // that text.
            String success = getColoredSpanned("SUCCESS", "#c6298b0b");
            holder.tv_status.setText(Html.fromHtml(success));
            holder.tv_status.setTextColor(Color.GREEN);
        } else if (complaint.getRecStatus() == 2) {
            String pending = getColoredSpanned("PENDING", "#ff0000");
            holder.tv_status.setText(Html.fromHtml(pending));
            holder.tv_status.setTextColor(Color.RED);
        } else {
            // Clearing the text stops a recycled view from still showing the previous row's
            // status.
            holder.tv_status.setText("");
        }
    }


    @Override
    public RecyclerViewAdapterComplaintList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_complaint_row, parent, false);

        return new RecyclerViewAdapterComplaintList.MyViewHolder(itemView);
    }

}
