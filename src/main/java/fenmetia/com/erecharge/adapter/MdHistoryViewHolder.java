/*
 * Binds one distributor record into a row for the easyrecyclerview BaseViewHolder, using the
 * distributor_item_row layout that the super constructor inflates. setData writes grey-labelled
 * name, shop name, mobile and balance, then wires the withdraw and recharge buttons. Each button
 * opens the matching MD screen and passes along the string given to the constructor under
 * "dataforgoinListMain". It then finishes the activity that hosts the list, so that activity does
 * not stay open underneath.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.masterdistributorpanle.MDRechargeActivity;
import fenmetia.com.erecharge.masterdistributorpanle.MDWidrawActvity;
import fenmetia.com.erecharge.model.DataForDistributorList;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

class MdHistoryViewHolder  extends BaseViewHolder<DataForDistributorList> {
    /**
     * Field initializers run after the super constructor returns, so the layout is already
     * inflated when $ looks up each id.
     */
    public MyTextView  tv_distribuor_name = $(R.id.tv_distribuor_name);
    public MyTextView   tv_distributor_shop_name=$(R.id.tv_distributor_shop_name);
    public MyTextView  tv_mobile= $(R.id.tv_mobile);
    public MyTextView   tv_balance=$(R.id.tv_balance);
    public CardView   cardView = $(R.id.card_view);
    public MyTextView witdraw = $(R.id.witdraw);
    /**
     * The recharge button is the view with id login.
     */
    public MyTextView recharge = $(R.id.login);
    /**
     * Must be an AppCompatActivity, because both click handlers cast it in order to finish it.
     */
    Context context;
    String stringData;

    public MdHistoryViewHolder(ViewGroup parent, Context context,String stringData) {
        super(parent, R.layout.distributor_item_row);
        this.context=context;
        this.stringData=stringData;
    }
    /**
     * Produces a font tag for Html.fromHtml, e.g. ("Mobile : ", "#9E9E9E") gives <font
     * color=#9E9E9E>Mobile : </font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void setData(final DataForDistributorList data) {
        String name = getColoredSpanned("Name : ", "#9E9E9E");
        String shopName = getColoredSpanned("Shop Name : ", "#9E9E9E");
        String mobile = getColoredSpanned("Mobile : ", "#9E9E9E");
        String balance = getColoredSpanned("Balance : ", "#9E9E9E");
        // Only the label sits inside the font tag, so the value after the space keeps the view's
        // own color.
        tv_distribuor_name.setText(Html.fromHtml(name+" "+data.getName()));
        tv_distributor_shop_name.setText(Html.fromHtml(shopName+" "+data.getCompanyName()));
        tv_balance.setText(Html.fromHtml(balance+" "+data.getBalance()));
        tv_mobile.setText(Html.fromHtml(mobile+" "+data.getMobile()));

        // The record is captured as final, so each click acts on the record last bound to this
        // holder.
        witdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id travels as a string under "userId".
                String userid = String.valueOf(data.getUserId());
                context.startActivity(new Intent(context,MDWidrawActvity.class)
                        .putExtra("userId",userid).putExtra("dataforgoinListMain",stringData));
                ((AppCompatActivity)context).finish();
            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharge sends the mobile and the role id as a string, then finishes the host
                // the same way.
                String mobile=  data.getMobile();
                String roleId= String.valueOf(data.getRoleId());
                context.startActivity(new Intent(context,MDRechargeActivity.class)
                        .putExtra("mobile",mobile).putExtra("roleId",roleId).putExtra("dataforgoinListMain",stringData));
                ((AppCompatActivity)context).finish();
            }
        });

    }
}
