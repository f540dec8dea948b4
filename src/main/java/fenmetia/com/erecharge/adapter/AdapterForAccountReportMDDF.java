/*
 * Lists account-report entries as cards, one per entry of the list given to the constructor. On
 * each bind, the entry's JSON item string is parsed into ItemData. Labelled lines are built as
 * HTML font fragments through getColoredSpanned and rendered with Html.fromHtml. The entry's debit
 * and credit amounts and both balances are shown, with the closing balance computed from opening
 * balance, credit and debit. The item's status code chooses the status wording, its colour and
 * whether the progress bar shows.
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

public class AdapterForAccountReportMDDF extends RecyclerView.Adapter<AdapterForAccountReportMDDF.MyViewHolder> {

  private Context mContext;
  /**
   * Kept by reference; binding and counting read it directly, so it must be non-null and the
   * adapter must be notified after it changes.
   */
  private List<DataForrechargeHistory> reportList;

  /**
   * Looks up each row view once when the layout is inflated, so binds only set text and visibility
   * on these references.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder {

    public MyTextView tv_Date;
    public CardView cardView;
    public MyTextView tv_transactioId;
    public MyTextView tv_operator_txId, tv_operator_recharge, tv_mobile, tv_amount, tv_status, tv_debit, tv_credit,
            tv_opening, tv_closing, tv_closing_balance;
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
      tv_amount = view.findViewById(R.id.tv_amount);
      tv_debit = view.findViewById(R.id.tv_debit);
      tv_credit = view.findViewById(R.id.tv_credit);
      tv_opening = view.findViewById(R.id.tv_opening);
      tv_closing = view.findViewById(R.id.tv_closing);
      cardView = view.findViewById(R.id.card_view);
    }
  }

  public AdapterForAccountReportMDDF(Context mContext, List<DataForrechargeHistory> reportList) {
    this.mContext = mContext;
    this.reportList = reportList;
  }

  /**
   * Produces <font color=C>text</font>, for example ("Debit Amount : ", "#9E9E9E") becomes <font
   * color=#9E9E9E>Debit Amount : </font>, which Html.fromHtml then colours.
   */
  private String getColoredSpanned(String text, String color) {
    return "<font color=" + color + ">" + text + "</font>";
  }

  /**
   * A single layout serves all rows; attachToRoot is false because the RecyclerView attaches the
   * inflated view itself.
   */
  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_accountreports_md_d_f, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    DataForrechargeHistory dataForrecharge = reportList.get(position);

    // The transaction details arrive as a JSON string inside the entry and are parsed on every
    // bind; malformed JSON makes Gson throw, so this row cannot be shown.
    String json_string = dataForrecharge.getItem();
    JsonElement jsonElement = new JsonParser().parse(json_string);
    ItemData item = new Gson().fromJson(jsonElement, ItemData.class);

    String gId = getColoredSpanned("Id : ", "#9E9E9E");
    String gDate = getColoredSpanned("Date : ", "#9E9E9E");
    String gMobile = getColoredSpanned("Mobile : ", "#9E9E9E");
    String gRechargeOf = getColoredSpanned("Recharge of : ", "#9E9E9E");
    String gOpTxId = getColoredSpanned("Op Id : ", "#9E9E9E");
    String gDebit = getColoredSpanned("Debit Amount : ", "#9E9E9E");
    String gCredit = getColoredSpanned("Credit Amount : ", "#9E9E9E");
    String gOpening = getColoredSpanned("Opening Balance : ", "#9E9E9E");
    String gClosing = getColoredSpanned("Closing Balance : ", "#9E9E9E");

    String reference = String.valueOf(dataForrecharge.getReference());
    double openingBala = dataForrecharge.getOpBal();
    double deBalance = dataForrecharge.getDebit();
    double creBalance = dataForrecharge.getCredit();
    // Computed rather than stored: opening + credit - debit, for example opening 1000.0, credit
    // 250.0 and debit 0.0 give 1250.0, shown in Java's default double form.
    double closingBalance = openingBala + creBalance - deBalance;

    holder.tv_amount.setText(item.getAmount());
    holder.tv_Date.setText(Html.fromHtml(gDate + " " + dataForrecharge.getRechargeDate()));
    holder.tv_transactioId.setText(Html.fromHtml(gId + " " + reference));
    holder.tv_mobile.setText(Html.fromHtml(gMobile + " " + item.getUserTo()));
    holder.tv_operator_txId.setText(Html.fromHtml(gOpTxId + " " + item.getOperatorTxnId()));
    holder.tv_operator_recharge.setText(Html.fromHtml(gRechargeOf + " " + item.getOperator()));
    // Credit and debit lines both stay visible and show the raw values from the entry, so a
    // debit-only entry still shows a credit of 0.0.
    holder.tv_credit.setText(Html.fromHtml(gCredit + " " + dataForrecharge.getCredit()));
    holder.tv_debit.setText(Html.fromHtml(gDebit + " " + dataForrecharge.getDebit()));
    holder.tv_opening.setText(Html.fromHtml(gOpening + " " + dataForrecharge.getOpBal()));
    holder.tv_closing.setText(Html.fromHtml(gClosing + " " + closingBalance));

    // Hidden on every bind so a recycled row does not keep a spinner from an earlier pending
    // entry; status 1 turns it back on.
    holder.progressBar.setVisibility(View.GONE);
    // Status 2 is labelled by direction, with credit tested before debit: credit 0 and debit 75
    // fall through to Transferred.
    if (item.getStatus() == 2) {
      float amount = Float.parseFloat(item.getAmount());

      if (dataForrecharge.getCredit() > 0) {
        String gStatus = getColoredSpanned("Credited", "#c6298b0b");
        holder.tv_status.setText(Html.fromHtml(gStatus));
        holder.tv_status.setTextColor(Color.GREEN);

      } else if (dataForrecharge.getDebit() > 0) {
        String gStatus = getColoredSpanned("Transferred", "#c6298b0b");
        holder.tv_status.setText(Html.fromHtml(gStatus));

        holder.tv_status.setTextColor(Color.GREEN);
      }
    } else if (item.getStatus() == 3) {
      holder.tv_status.setText("Failed");
      holder.tv_status.setTextColor(Color.RED);

    } else if (item.getStatus() == 1) {
      holder.tv_status.setText("Pending");
      holder.progressBar.setVisibility(View.VISIBLE);
      holder.tv_status.setTextColor(Color.RED);

    }
  }

  @Override
  public int getItemCount() {
    // Row count is the current size of the shared list.
    return reportList.size();
  }
}
