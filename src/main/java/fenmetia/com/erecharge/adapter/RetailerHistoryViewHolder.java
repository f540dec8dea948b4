/*
 * Binds one recharge history record to a card in an EasyRecyclerView list and opens a detail
 * dialog for it. setData fills the card's text views, each with a grey HTML label followed by the
 * record's value, colors the status text and wires two buttons. The statement button hands the
 * same record to buildDilaog, which builds and shows a new dialog. The login button starts
 * RetailerComplaintActivity with the transaction id. getColoredSpanned makes the label markup for
 * both the card and the dialog.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.RetailerHistoryNewModelClass;
import fenmetia.com.erecharge.retailer.RetailerComplaintActivity;
import fenmetia.com.erecharge.util.MyTextView;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Typed on the record bean, so the RecyclerArrayAdapter passes each DataBean straight into setData
 * when a row is bound.
 */
public class RetailerHistoryViewHolder extends BaseViewHolder<RetailerHistoryNewModelClass.DataBean>implements RecyclerArrayAdapter.OnItemClickListener {


    /**
     * View references are resolved once in the constructor and reused each time a recycled holder
     * is rebound to another record.
     */
    public MyTextView tv_Date;
    public MyTextView tv_transactioId;
    public MyTextView tv_operator_txId;
    public MyTextView tv_operator_recharge;
    public MyTextView tv_status;
    public MyTextView tv_mobile;
    public MyTextView tv_debit;
    public MyTextView tv_credit;
    public MyTextView tv_opening;
    public MyTextView tv_closing;
    public MyTextView login;
    public CardView cardView;
    private LinearLayout layout_linear;
    public ProgressBar progressBar;
    public MyTextView statement;

    public MyTextView tv_closing_balance;
    public MyTextView tv_amount;
    public MyTextView tv_amount_main;


    /**
     * The super call inflates layout_history_retailer into the parent, and the $ lookups must come
     * after it because they search that inflated itemView.
     */
    public RetailerHistoryViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_history_retailer);
        tv_Date = $(R.id.tv_Date);
        tv_transactioId = $(R.id.tv_transactioId);
        tv_operator_txId = $(R.id.tv_operator_txId);
        tv_operator_recharge = $(R.id.tv_operator_recharge);
        tv_status = $(R.id.tv_status);
        tv_mobile = $(R.id.tv_mobile);
        tv_debit = $(R.id.tv_debit);
        tv_credit = $(R.id.tv_credit);
        tv_opening = $(R.id.tv_opening);
        tv_closing = $(R.id.tv_closing);

        login = $(R.id.login);
        cardView = $(R.id.card_view);

        layout_linear = $(R.id.layout_linear);

        statement = $(R.id.statement);
        tv_amount = $(R.id.tv_amount);
        tv_amount_main = $(R.id.tv_amount_main);

    }

    @Override
    public void setData(final RetailerHistoryNewModelClass.DataBean data) {
        // The owner RecyclerView can be null when the holder is not attached, so the guard lets
        // the log fall back to the raw adapter position.
        RecyclerView recyclerView = getOwnerRecyclerView();
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        // Position in the data list, excluding any header views
        Log.i("ViewHolder", "position" + (adapter != null && adapter instanceof RecyclerArrayAdapter ? getAdapterPosition() - ((RecyclerArrayAdapter) adapter).getHeaderCount() : getAdapterPosition()));

        // Each label is HTML markup. For example, getColoredSpanned("Id : ","#9E9E9E") gives <font
        // color=#9E9E9E>Id : </font>, which Html.fromHtml shows in grey before the value.
        String id = getColoredSpanned("Id : ","#9E9E9E");
        String date = getColoredSpanned("Date : ","#9E9E9E");
        String mobile = getColoredSpanned("Mobile : ","#9E9E9E");
        String rechargeOf = getColoredSpanned("Recharge of : ","#9E9E9E");
        String opId = getColoredSpanned("Op Id : ","#9E9E9E");
        String opeiningBalance = getColoredSpanned("Opening Balance : ","#9E9E9E");
        String clocingBalance = getColoredSpanned("Closing Balance : ","#9E9E9E");
        String amount = getColoredSpanned("Amount : ","#9E9E9E");




        // Values are joined after a single space, and numeric getters such as the balances become
        // text through string concatenation.
        tv_Date.setText(Html.fromHtml(date + " " + data.getRechargeDate()));
        tv_transactioId.setText(Html.fromHtml(id + " " + data.getTxnId()));
        tv_mobile.setText(Html.fromHtml(mobile + " " + data.getRechargeNo()));
        tv_operator_txId.setText(Html.fromHtml(opId + " " + data.getOpTxnId()));
        tv_operator_recharge.setText(Html.fromHtml(rechargeOf + " " + data.getOpName()));
        tv_opening.setText(Html.fromHtml(opeiningBalance + " " + data.getOpBal()));
        tv_closing.setText(Html.fromHtml(clocingBalance  + " " + data.getClBal()));
        tv_amount_main.setText(Html.fromHtml(amount  + " " + data.getAmount()));

        // The plain amount field shows the bare number with no label, while tv_amount_main above
        // carries the labelled version.
        tv_amount.setText(String.valueOf(data.getAmount()));
        // The status text is set first, and the branches below only change its color, ignoring
        // case. "FAIL" and "PENDING" turn red, "SUCCESS" and "REFUND" turn green. Any other value
        // keeps whatever color the recycled view had from its previous binding.
        tv_status.setText(data.getStrStatus());

        if (data.getStrStatus().equalsIgnoreCase("FAIL")) {
            tv_status.setText(data.getStrStatus());
            tv_status.setTextColor(Color.RED);

        } else if (!data.getStrStatus().equalsIgnoreCase("SUCCESS")){

            if (data.getStrStatus().equalsIgnoreCase("PENDING")){
                tv_status.setText(data.getStrStatus());
                tv_status.setTextColor(Color.RED);
            }else if (data.getStrStatus().equalsIgnoreCase("REFUND")){
                tv_status.setText(data.getStrStatus());
                tv_status.setTextColor(Color.GREEN);
            }

        }else {
            tv_status.setText(data.getStrStatus());
            tv_status.setTextColor(Color.GREEN);
        }

        // Listeners are replaced on every bind, so a click always acts on the record currently
        // bound, captured here as the final data.
        statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments map to buildDilaog in order: "" becomes remarks (shown as "Recharge
                // From"), getRemark becomes remark, and the amount text becomes statement.
                buildDilaog(data,data.getRechargeDate(),String.valueOf(data.getTxnId()),data.getOpBal()
                ,data.getClBal(),data.getStrStatus(),data.getOpName(),data.getRechargeNo(),"",data.getRemark(),String.valueOf(data.getAmount()));
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the complaint screen from the item view's context and passes the
                // transaction id as a string under the "txn" key.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), RetailerComplaintActivity.class).putExtra("txn",String.valueOf(data.getTxnId())));
            }
        });

    }

    /**
     * Returns markup text, not a Spanned, so callers must pass the result through Html.fromHtml.
     * The color is inserted without quotes.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onItemClick(int position) {

    }


    /**
     * Inflates layout_detailed_history into a new Dialog with the DialogAnimation style on every
     * call. The id, mobile, operator name, remarks and amount text come from the parameters, while
     * the date, balances, status and customer fields are read directly from data.
     */
    private void buildDilaog(RetailerHistoryNewModelClass.DataBean data, String date,
                             String txid, double opbal, double clbal, final String status, String reciveTo, String recieveFromMobile, String remarks, String remark, String statement) {

        final Dialog alertDialog = new Dialog(itemView.getContext(), R.style.DialogAnimation);
        alertDialog.setContentView(R.layout.layout_detailed_history);
        LinearLayout back = alertDialog.findViewById(R.id.backlayout);
        // These locals share names with the holder's fields but point into the dialog's layout, so
        // setting them leaves the card unchanged.
        MyTextView tv_transactioId = alertDialog.findViewById(R.id.tv_transactioId);
        MyTextView date_name = alertDialog.findViewById(R.id.tv_Date);
        MyTextView tv_recharge_from = alertDialog.findViewById(R.id.tv_rcV_from);
        MyTextView tv_m_txTo = alertDialog.findViewById(R.id.tv_m_txTo);
        MyTextView tv_debit = alertDialog.findViewById(R.id.tv_debit);
        MyTextView tv_credit = alertDialog.findViewById(R.id.tv_credit);
        MyTextView tv_closing_type = alertDialog.findViewById(R.id.tv_closing_type);
        MyTextView tv_remark = alertDialog.findViewById(R.id.tv_remark);
        MyTextView tv_status = alertDialog.findViewById(R.id.status);
        MyTextView tv_amount = alertDialog.findViewById(R.id.amount);

        MyTextView customerName = alertDialog.findViewById(R.id.customerName);
        MyTextView customerMoile = alertDialog.findViewById(R.id.customerMoile);

        View viewMobile = alertDialog.findViewById(R.id.viewMobile);
        View viewName   = alertDialog.findViewById(R.id.viewName);

        // Customer rows are shown only when a customer name or mobile is present
        if (data.getCustMobile().equalsIgnoreCase("") && data.getCustName().equalsIgnoreCase("")){
            customerMoile.setVisibility(View.GONE);
            customerName.setVisibility(View.GONE);
            viewName.setVisibility(View.GONE);
            viewMobile.setVisibility(View.GONE);
        }else {
            // Both customer rows appear if either value is non-empty. A record with only a mobile
            // therefore still shows the "Customer Name" label with an empty value.
            viewName.setVisibility(View.VISIBLE);
            viewMobile.setVisibility(View.VISIBLE);
            customerMoile.setVisibility(View.VISIBLE);
            customerName.setVisibility(View.VISIBLE);
        }

        // Uses the same grey label scheme as the card. Despite its name, "openings" holds the Date
        // label.
        String id = getColoredSpanned("Id : ","#9E9E9E");
        String openings = getColoredSpanned("Date : ","#9E9E9E");
        String mobile = getColoredSpanned("Mobile : ","#9E9E9E");
        String rechargeOf = getColoredSpanned("Recharge of : ","#9E9E9E");
        String amount = getColoredSpanned("Amount : ","#9E9E9E");
        String opeiningBalance = getColoredSpanned("Opening Balance : ","#9E9E9E");
        String clocingBalance = getColoredSpanned("Closing Balance : ","#9E9E9E");
        String remarks1 = getColoredSpanned("Remark : ","#9E9E9E");
        String status1 = getColoredSpanned("Status : ","#9E9E9E");
        String rechargeFrom =  getColoredSpanned("Recharge From : ","#9E9E9E");
        String customer =  getColoredSpanned("Customer Name : ","#9E9E9E");
        String customerMobile =  getColoredSpanned("Customer Mobile : ","#9E9E9E");

        date_name.setText(Html.fromHtml(openings + " " + data.getRechargeDate()));
        tv_transactioId.setText(Html.fromHtml(id + " " + txid));
        tv_m_txTo.setText(Html.fromHtml(mobile + " " + recieveFromMobile));
        tv_remark.setText(Html.fromHtml(remarks1 + " " + remark));
        tv_closing_type.setText(Html.fromHtml(rechargeOf + " " + reciveTo));
        // tv_credit carries the opening balance and tv_debit the closing balance, so the view ids
        // do not match the labels they show.
        tv_credit.setText(Html.fromHtml(opeiningBalance + " " + data.getOpBal()));
        tv_debit.setText(Html.fromHtml(clocingBalance + " " + data.getClBal()));
        // The "Recharge From" row shows the remarks parameter, which the statement click always
        // passes as "".
        tv_recharge_from.setText(Html.fromHtml(rechargeFrom + " " + remarks));
        tv_amount.setText(Html.fromHtml(amount + " " + statement));
        // Sets the status text once here. The block below repeats the same text and only chooses
        // the color. A status outside the four handled values keeps the layout's default color,
        // because the dialog is freshly inflated.
        tv_status.setText(Html.fromHtml(status1 + " " + data.getStrStatus()));
        customerName.setText(Html.fromHtml(customer + " " + data.getCustName()));
        customerMoile.setText(Html.fromHtml(customerMobile + " " + data.getCustMobile()));

        if (!data.getStrStatus().equalsIgnoreCase("FAIL")) {
            if (data.getStrStatus().equalsIgnoreCase("SUCCESS")) {
                tv_status.setText(Html.fromHtml(status1 + " " + data.getStrStatus()));
                tv_status.setTextColor(Color.GREEN);
            }else if (data.getStrStatus().equalsIgnoreCase("PENDING")){
                tv_status.setText(Html.fromHtml(status1 + " " + data.getStrStatus()));
                tv_status.setTextColor(Color.RED);
            }else if (data.getStrStatus().equalsIgnoreCase("REFUND")){
                tv_status.setText(Html.fromHtml(status1 + " " + data.getStrStatus()));
                tv_status.setTextColor(Color.GREEN);
            }

        }else {
            tv_status.setText(Html.fromHtml(status1 + " " + data.getStrStatus()));
            tv_status.setTextColor(Color.RED);
        }

        // Tapping the back layout is the dismissal path wired here, and show is called only after
        // every view has been filled.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
