/*
 * Binds one distributor record to a card showing name, shop name, balance and mobile as labelled
 * HTML lines, and wires its two buttons. The withdraw button opens WidrawActvity with the record's
 * user id. The recharge button opens DRechargeActivity with its mobile and role id. Both also
 * forward the adapter's stringData under the key dataforgoinListMain. Each listener finishes the
 * current screen after starting the next one, which requires the context to be an
 * AppCompatActivity.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.distributorpanel.DRechargeActivity;
import fenmetia.com.erecharge.distributorpanel.WidrawActvity;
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

class DistributorListViewHolder extends BaseViewHolder<DataForDistributorList> {
     Context context;
     String stringData;
     public MyTextView tv_distribuor_name, tv_distributor_shop_name, tv_mobile, tv_balance,witdraw,recharge;
     public CardView cardView;

     /**
      * The base class inflates distributor_item_row into the parent, and each field is then looked
      * up once; context and stringData arrive unchanged from the adapter.
      */
     public DistributorListViewHolder(ViewGroup parent, Context context, String stringData) {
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
      * Returns the text inside a font tag of the given colour, for rendering through
      * Html.fromHtml.
      */
     private String getColoredSpanned(String text, String color)
     {
          return "<font color="+color+">"+text+"</font>";
     }

     /**
      * Runs on every bind, replacing both listeners each time so they act on the record now shown;
      * data is final so the anonymous listeners can capture it.
      */
     @Override
     public void setData(final DataForDistributorList data)
     {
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
                    // The numeric user id is converted to a string, so the target screen must read
                    // it back as a string extra.
                    String userId=String.valueOf(data.getUserId());
                    // startActivity comes first and finish second, so the list screen closes once
                    // the next one is launched; a context that is not an AppCompatActivity throws
                    // ClassCastException here.
                    context.startActivity(new Intent(context, WidrawActvity.class).putExtra("userId",userId).putExtra("dataforgoinListMain",stringData));
                    ((AppCompatActivity)context).finish();
               }
          });
          recharge.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    String mobile=data.getMobile();
                    // The role id is also sent as a string extra, next to the mobile and the
                    // forwarded stringData.
                    String roleId = String.valueOf(data.getRoleId());
                    context.startActivity(new Intent(context, DRechargeActivity.class)
                            .putExtra("mobile",mobile).putExtra("roleId",roleId).putExtra("dataforgoinListMain",stringData));
                    ((AppCompatActivity)context).finish();
               }
          });

     }
}
