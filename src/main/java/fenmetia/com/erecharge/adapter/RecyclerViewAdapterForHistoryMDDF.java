/*
 * Shows wallet history entries as cards with date, reference id, amount, mobile number, operator
 * details, opening balance, debit, credit, resulting balance and a status label. Each bind parses
 * the entry's item JSON into ItemData, which supplies the amount, recipient, operator and operator
 * transaction id. The balances and the reference come from the entry itself. The resulting balance
 * is computed on the device from the opening balance, credit and debit, not read from the entry.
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

public class RecyclerViewAdapterForHistoryMDDF extends RecyclerView.Adapter<RecyclerViewAdapterForHistoryMDDF.MyViewHolder> {
    private Context mContext;
    private List<DataForrechargeHistory> historyList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView tv_closing_balance, tv_Date, tv_transactioId, tv_operator_txId, tv_operator_recharge,
                tv_previous_balnce,tv_debit,tv_credit,tv_after_balnce,tv_amount,tv_status,tv_mobile;
        public CardView cardView;
        public ProgressBar progressBar;


        public MyViewHolder(View view) {
            super(view);
            tv_Date = view.findViewById(R.id.tv_Date);
            progressBar = view.findViewById(R.id.progress_bar);
            tv_transactioId = view.findViewById(R.id.tv_transactioId);
            tv_operator_txId = view.findViewById(R.id.tv_operator_txId);
            tv_operator_recharge = view.findViewById(R.id.tv_operator_recharge);
            tv_previous_balnce = view.findViewById(R.id.tv_previous_balnce);
            tv_debit = view.findViewById(R.id.tv_debit);
            tv_credit = view.findViewById(R.id.tv_credit);
            tv_after_balnce = view.findViewById(R.id.tv_after_balnce);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_status = view.findViewById(R.id.tv_status);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            cardView = view.findViewById(R.id.card_view);
        }
    }


    public RecyclerViewAdapterForHistoryMDDF(Context mContext, List<DataForrechargeHistory> historyList) {
        this.mContext = mContext;
        this.historyList = historyList;
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public RecyclerViewAdapterForHistoryMDDF.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_history_mddf, parent, false);

        return new RecyclerViewAdapterForHistoryMDDF.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterForHistoryMDDF.MyViewHolder holder, int position) {
        final DataForrechargeHistory entry = historyList.get(position);
        String item = entry.getItem();
        JsonParser parser = new JsonParser();
        // getItem() holds a JSON string that is parsed again on every bind, so malformed JSON
        // throws here and the row cannot be bound.
        JsonElement mJson = parser.parse(item);
        Gson gson = new Gson();
        final ItemData itemData = gson.fromJson(mJson, ItemData.class);


        // Each label is a grey HTML fragment, for example "<font color=#9E9E9E>Debit : </font>",
        // followed by a space and the value.
        String id = getColoredSpanned("Id : ", "#9E9E9E");
        String date = getColoredSpanned("Date : ", "#9E9E9E");
        String mobile = getColoredSpanned("Mobile : ", "#9E9E9E");
        String rechargeOf = getColoredSpanned("Recharge of : ", "#9E9E9E");
        String operatorTxnId = getColoredSpanned("Op Id : ", "#9E9E9E");
        String afterBalance = getColoredSpanned("After Balance : ", "#9E9E9E");
        String previousBalance = getColoredSpanned("Previous Balance : ", "#9E9E9E");
        String debit = getColoredSpanned("Debit : ", "#9E9E9E");
        String credit = getColoredSpanned("Credit : ", "#9E9E9E");
        // The entry's reference is what the card shows as its Id.
        final String RechargeID = String.valueOf(entry.getReference());

        double openingBalance = entry.getOpBal();
        double debitResult = entry.getDebit();
        double creditResult = entry.getCredit();

        // The resulting balance is opening plus credit minus debit; an opening balance of 500.0
        // with credit 0.0 and debit 120.0 gives 380.0. Being a double, it is shown with Java's
        // default formatting, so 380.0 keeps its decimal point.
        double afterResult = openingBalance + creditResult - debitResult;

        holder.tv_Date.setText(Html.fromHtml(date + " " + entry.getRechargeDate()));
        holder.tv_transactioId.setText(Html.fromHtml(id + " " + RechargeID));
        // The amount is shown without a label, unlike the other fields.
        holder.tv_amount.setText(itemData.getAmount());
        // Opening balance, debit and credit are shown as the entry's own values; only the
        // resulting balance is computed.
        holder.tv_previous_balnce.setText(Html.fromHtml(previousBalance + " " + entry.getOpBal()));
        holder.tv_debit.setText(Html.fromHtml(debit+ " " + entry.getDebit()));
        holder.tv_credit.setText(Html.fromHtml(credit+ " " + entry.getCredit()));
        holder.tv_after_balnce.setText(Html.fromHtml(afterBalance+ " " + afterResult));
        holder.tv_mobile.setText(Html.fromHtml(mobile+ " " + itemData.getUserTo()));
        holder.tv_operator_txId.setText(Html.fromHtml(operatorTxnId+ " " + itemData.getOperatorTxnId()));
        holder.tv_operator_recharge.setText(Html.fromHtml(rechargeOf + " " + itemData.getOperator()));

        String status;
        // WalletRecharge, compared ignoring case, is labelled Transferred and every other item
        // type Credit; a null item type throws here.
        if( entry.getItemType().equalsIgnoreCase("WalletRecharge")){
            status = "Transferred";
        } else {
            status = "Credit";
        }

        // Both labels get the same font-tag color and green from setTextColor, so the status color
        // never depends on the entry.
        String coloredStatus = getColoredSpanned(status, "#c6298b0b");
        holder.tv_status.setText(Html.fromHtml(coloredStatus));
        holder.tv_status.setTextColor(Color.GREEN);

    }


    @Override
    public int getItemCount() {
        return historyList.size();
    }
}
