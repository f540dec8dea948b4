/*
 * Gives the master distributor panel a searchable RecyclerView of distributor cards, each with a
 * withdraw and a recharge button. The adapter keeps the caller's full list and a filtered list.
 * The filter from getFilter matches name or mobile and publishes the matches, and count and
 * binding read only that filtered list. The string given to the constructor is passed under
 * "dataforgoinListMain" to MDWidrawActvity and MDRechargeActivity, and the current screen stays
 * open.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.interfaces.AdapterInterface;
import fenmetia.com.erecharge.masterdistributorpanle.MDRechargeActivity;
import fenmetia.com.erecharge.masterdistributorpanle.MDWidrawActvity;
import fenmetia.com.erecharge.model.DataForDistributorList;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class MdSearchAdapter extends RecyclerView.Adapter<MdSearchAdapter.MyViewHolder> implements Filterable {
    private Context mContext;
    /**
     * The source list; filtering iterates it and never edits it.
     */
    private List<DataForDistributorList>  contactList;
    /**
     * Holds the rows shown now and is swapped whole each time a filter result is published.
     */
    private List<DataForDistributorList>contactListFiltered;
    private AdapterInterface adapterInterface;
    String dataForgoingListMain;
    /**
     * Caches the row's text views and buttons once per inflated row for reuse during binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public MyTextView tv_distribuor_name,tv_distributor_shop_name,tv_mobile,tv_balance;
        public CardView cardView;
        public MyTextView witdraw,recharge;


        private MyViewHolder(View view) {
            super(view);
            tv_distribuor_name = view.findViewById(R.id.tv_distribuor_name);
            tv_distributor_shop_name = view.findViewById(R.id.tv_distributor_shop_name);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_balance = view.findViewById(R.id.tv_balance);
            cardView = view.findViewById(R.id.card_view);
            witdraw = view.findViewById(R.id.witdraw);
            // The recharge button is the view whose id is login.
            recharge = view.findViewById(R.id.login);
        }


    }


    public MdSearchAdapter(Context mContext, List<DataForDistributorList> contactList,String dataForgoingListMain) {
        this.mContext = mContext;
        this.contactList = contactList;
        // Sharing one list object means every record shows until the first filter result arrives.
        this.contactListFiltered=this.contactList;
        this.dataForgoingListMain=dataForgoingListMain;
    }

    /**
     * Builds an HTML font tag, e.g. ("Balance : ", "#9E9E9E") yields <font color=#9E9E9E>Balance :
     * </font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<DataForDistributorList> filtered;
                // An empty query gives the full list itself instead of a copy.
                if (charString.isEmpty()) {
                    filtered = contactList;
                } else {
                    List<DataForDistributorList> filteredList = new ArrayList<>();
                    // A row matches when the query appears in its name or mobile, compared
                    // lower-cased or as typed; "SH" finds "Suresh", and "44" finds any mobile
                    // containing 44.
                    for (DataForDistributorList row : contactList) {

                        // here we are looking for name or phone number match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(constraint)||
                                row.getMobile().toLowerCase().contains(charString.toLowerCase()) || row.getMobile().contains(constraint)) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast needs an ArrayList, which for an empty query is the list the
                // constructor received.
                contactListFiltered = (ArrayList<DataForDistributorList>) results.values;
                // Rebinds all rows, since size and contents both come from the new filtered list.
                notifyDataSetChanged();
            }
        };
    }
    @Override
    public int getItemCount() {
        // The size of the filtered list, which is zero when no row matches.
        return contactListFiltered.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        // Reads from the filtered list, so the position refers to what is on screen.
        final DataForDistributorList data = contactListFiltered.get(i);
        String name = getColoredSpanned("Name : ", "#9E9E9E");
        String shopName = getColoredSpanned("Shop Name : ", "#9E9E9E");
        String mobile = getColoredSpanned("Mobile : ", "#9E9E9E");
        String balance = getColoredSpanned("Balance : ", "#9E9E9E");
        // The record's value is appended outside the font tag and also goes through HTML parsing.
        holder.tv_distribuor_name.setText(Html.fromHtml(name+" "+data.getName()));
        holder.tv_distributor_shop_name.setText(Html.fromHtml(shopName+" "+data.getCompanyName()));
        holder.tv_balance.setText(Html.fromHtml(balance+" "+data.getBalance()));
        holder.tv_mobile.setText(Html.fromHtml(mobile+" "+data.getMobile()));

        // Listeners are replaced at every bind, so a recycled holder never keeps an earlier row's
        // record.
        holder.witdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the user id as a string together with the constructor string.
                String userid = String.valueOf(data.getUserId());
                mContext.startActivity(new Intent(mContext,MDWidrawActvity.class)
                        .putExtra("userId",userid).putExtra("dataforgoinListMain",dataForgoingListMain));
            }
        });
        holder.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recharge gets the mobile and the role id as a string, plus the constructor
                // string.
                String mobile=  data.getMobile();
                String roleId= String.valueOf(data.getRoleId());
                mContext.startActivity(new Intent(mContext,MDRechargeActivity.class)
                        .putExtra("mobile",mobile).putExtra("roleId",roleId).putExtra("dataforgoinListMain",dataForgoingListMain));
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Not attached to the parent here; the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.distributor_item_row, viewGroup, false);

        return new MyViewHolder(itemView);
    }
}
