/*
 * Lists account-report entries in a RecyclerView, one card per entry in the list given to the
 * constructor. When a row is bound, the entry's embedded JSON item is parsed into ItemData.
 * Label-plus-value lines are built as small HTML strings through getColoredSpanned and rendered
 * with Html.fromHtml. The closing balance is computed from the entry's opening balance, credit and
 * debit rather than read from it. The debit and credit lines of the layout are hidden, and the
 * status text and progress bar follow the item's status code.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.DataForrechargeHistory;
import fenmetia.com.erecharge.model.ItemData;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

public class AccountreportsAdapter extends RecyclerView.Adapter<AccountreportsAdapter.MyViewHolder> {


    /**
     * Held by reference, not copied; every bind and count reads it directly, so the caller's later
     * changes appear only once the adapter is notified.
     */
    private List<DataForrechargeHistory> reportList;

    /**
     * Finds the row's views once per inflated layout, so later binds reuse these references
     * instead of searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyTextView tv_Date;
        public CardView cardView;
        public MyTextView tv_transactioId;
        public MyTextView  tv_operator_txId, tv_operator_recharge, tv_mobile,  tv_amount, tv_status, tv_debit, tv_credit, tv_opening, tv_closing,tv_closing_balance;
        public ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            tv_Date = view.findViewById(R.id.tv_Date);
            progressBar = view.findViewById(R.id.progress_bar);
            tv_transactioId = view.findViewById(R.id.tv_transactioId);
            tv_operator_txId = view.findViewById(R.id.tv_operator_txId);
            tv_operator_recharge = view.findViewById(R.id.tv_operator_recharge);
            tv_status = view.findViewById(R.id.tv_status);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_debit = view.findViewById(R.id.tv_debit);
            tv_credit = view.findViewById(R.id.tv_credit);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_opening = view.findViewById(R.id.tv_opening);
            tv_closing = view.findViewById(R.id.tv_closing);
            cardView = view.findViewById(R.id.card_view);
        }
    }

    /**
     * Stores the list as given; it must not be null, because getItemCount calls size on it.
     */
    public AccountreportsAdapter(Context mContext, List<DataForrechargeHistory> reportList) {
        this.reportList = reportList;
    }
    /**
     * Wraps text in a font tag so Html.fromHtml renders it in the given colour; for example ("Id :
     * ", "#9E9E9E") yields <font color=#9E9E9E>Id : </font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }
    /**
     * Every row inflates the same layout whatever the viewType; attachToRoot is false because the
     * RecyclerView attaches the view itself.
     */
    public AccountreportsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_accountreports_md_d_f, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AccountreportsAdapter.MyViewHolder holder, int position) {
        DataForrechargeHistory dataForrecharge = reportList.get(position);

        // The entry carries its transaction details as a JSON string, parsed again on every bind;
        // malformed JSON makes the Gson parse throw here, and the row is not bound.
        String json_string = dataForrecharge.getItem();
        JsonElement jsonElement = new JsonParser().parse(json_string);
        ItemData item = new Gson().fromJson(jsonElement, ItemData.class);

        String gId = getColoredSpanned("Id : ", "#9E9E9E");
        String gDate = getColoredSpanned("Date : ", "#9E9E9E");
        String gMobile = getColoredSpanned("Mobile : ", "#9E9E9E");
        String gRechargeOf = getColoredSpanned("Recharge of : ", "#9E9E9E");
        String gOpTxId = getColoredSpanned("Op Id : ", "#9E9E9E");
        String gOpening = getColoredSpanned("Opening Balance : ", "#9E9E9E");
        String gClosing = getColoredSpanned("Closing Balance : ", "#9E9E9E");

        String reference = String.valueOf(dataForrecharge.getReference());
        double openingBala = dataForrecharge.getOpBal();
        double deBalance = dataForrecharge.getDebit();
        double creBalance = dataForrecharge.getCredit();
        // Derived rather than stored: closing = opening + credit - debit, so opening 500.0, credit
        // 0.0 and debit 120.0 give 380.0, printed in Java's default double form.
        double  closingBalance = openingBala + creBalance - deBalance;

        holder.tv_Date.setText(Html.fromHtml(gDate + " " + dataForrecharge.getRechargeDate()));
        holder.tv_transactioId.setText(Html.fromHtml(gId + " " + reference));
        holder.tv_mobile.setText(Html.fromHtml(gMobile + " " + item.getUserTo()));
        holder.tv_operator_txId.setText(Html.fromHtml(gOpTxId + " " + item.getOperatorTxnId()));
        holder.tv_operator_recharge.setText(Html.fromHtml(gRechargeOf + " " + item.getOperator()));
        // This adapter keeps the layout's debit and credit lines out of view; money movement shows
        // only through the amount and the two balances.
        holder.tv_debit.setVisibility(View.GONE);
        holder.tv_credit.setVisibility(View.GONE);

        holder.tv_opening.setText(Html.fromHtml(gOpening + " " + dataForrecharge.getOpBal()));
        holder.tv_closing.setText(Html.fromHtml(gClosing + " " + closingBalance));
        // The amount string from the JSON item is shown as plain text, without a label or HTML.
        holder.tv_amount.setText(item.getAmount());

        // Reset to hidden on every bind so a recycled row that was pending earlier drops its
        // spinner; only status 1 shows it again.
        holder.progressBar.setVisibility(View.GONE);
        // For status 2 the wording depends on the entry's money direction, and a positive credit
        // is checked first, so credit 50 with debit 20 shows Credited.
        if(item.getStatus()==2) {

            float amount = Float.parseFloat(item.getAmount());
            if (dataForrecharge.getCredit() > 0) {
                String gStatus = getColoredSpanned("Credited", "#c6298b0b");
                holder.tv_status.setText(Html.fromHtml(gStatus));
                holder.tv_status.setTextColor(Color.GREEN);

            } else if (dataForrecharge.getDebit() > 0) {
                String gStatus = getColoredSpanned("Debited", "#c6298b0b");
                holder.tv_status.setText(Html.fromHtml(gStatus));

                holder.tv_status.setTextColor(Color.GREEN);

            }
        }else if (item.getStatus()==3) {
            holder.tv_status.setText("Failed");
            holder.tv_status.setTextColor(Color.RED);

        } else if (item.getStatus()==1) {
            // Status 1 is the only case that makes the progress bar visible.
            holder.tv_status.setText("Pending");
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.tv_status.setTextColor(Color.RED);

        }

    }




    @Override
    public int getItemCount() {
        // Row count is the list's size at the moment RecyclerView asks.
        return reportList.size();
    }
}
