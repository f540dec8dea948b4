/*
 * Binds one retailer record to a distributor_item_row card with name, shop name, balance and
 * mobile as labelled HTML lines, and wires its two buttons. Withdraw opens FOSWidrawActvity with
 * the record's user id. Recharge opens FRechargeActivity with its mobile and role id. Both forward
 * the adapter's stringData under the key FosRetailerList. Each listener finishes the current
 * screen after launching the next, so the context must be an AppCompatActivity.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.fospanel.FOSWidrawActvity;
import fenmetia.com.erecharge.fospanel.FRechargeActivity;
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

class FosListViewHolder extends BaseViewHolder<DataForDistributorList> {
     Context context;
     String stringData;
     public MyTextView tv_distribuor_name, tv_distributor_shop_name, tv_mobile, tv_balance,witdraw,recharge;
     public CardView cardView;

     /**
      * The base class inflates the row layout into the parent, then each field is looked up once;
      * context and stringData are stored exactly as the adapter passed them.
      */
     public FosListViewHolder(ViewGroup parent,Context context, String stringData) {
          super(parent, R.layout.distributor_item_row);
          this.context = context;
          this.stringData = stringData;
          tv_distribuor_name = $(R.id.tv_distribuor_name);
          tv_distributor_shop_name = $(R.id.tv_distributor_shop_name);
          tv_mobile = $(R.id.tv_mobile);
          tv_balance = $(R.id.tv_balance);
          cardView = $(R.id.card_view);
          witdraw = $(R.id.witdraw);
          recharge = $(R.id.login);
     }
     /**
      * Returns the text wrapped in a font tag of the given colour, ready for Html.fromHtml.
      */
     private String getColoredSpanned(String text, String color)
     {
          return "<font color="+color+">"+text+"</font>";
     }

     @Override
     public void setData(final DataForDistributorList data) {
          String gName = getColoredSpanned("Name : ","#9E9E9E");
          String gShopName = getColoredSpanned("Shop Name : ","#9E9E9E");
          String gMobile = getColoredSpanned("Mobile : ","#9E9E9E");
          String gBalance = getColoredSpanned("Balance : ","#9E9E9E");

          tv_distribuor_name.setText(Html.fromHtml(gName + " " + data.getName()));
          tv_distributor_shop_name.setText(Html.fromHtml(gShopName + " " + data.getCompanyName()));
          tv_balance.setText(Html.fromHtml(gBalance + " " + data.getBalance()));
          tv_mobile.setText(Html.fromHtml(gMobile + " " + data.getMobile()));

          witdraw.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    // The numeric user id travels as a string extra, so it must be read back as a
                    // string.
                    String usrId=String.valueOf(data.getUserId());
                    // finish runs right after startActivity, so the list screen closes behind the
                    // new one; casting a context that is not an AppCompatActivity throws
                    // ClassCastException.
                    context.startActivity(new Intent(context, FOSWidrawActvity.class).putExtra("userId",usrId).putExtra("FosRetailerList",stringData));
                    ((AppCompatActivity)context).finish();
               }
          });
          recharge.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    String mobile=data.getMobile();
                    // The role id is converted to a string too, then sent with the mobile and the
                    // forwarded stringData.
                    String roleId = String.valueOf(data.getRoleId());
                    context.startActivity(new Intent(context, FRechargeActivity.class)
                            .putExtra("mobile",mobile).putExtra("roleId",roleId).putExtra("FosRetailerList",stringData));
                    ((AppCompatActivity)context).finish();
               }
          });
     }
}
