/*
 * Lists distributor records in a RecyclerView and filters them by a search query. The full list
 * and the displayed list are held separately: binding and item count read only
 * contactListFiltered, which the Filter replaces before refreshing the view. Each row shows name,
 * shop, mobile and balance with grey labels. Its withdraw and recharge buttons start WidrawActvity
 * or DRechargeActivity and forward the dataforgoing string given to the constructor.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.distributorpanel.DRechargeActivity;
import fenmetia.com.erecharge.distributorpanel.WidrawActvity;
import fenmetia.com.erecharge.interfaces.AdapterInterface;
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

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> implements Filterable {

    private Context mContext;
    /**
     * The source list is kept as passed and is only read, while the filtered field first points to
     * this same list and later to whatever list the filter produced.
     */
    private List<DataForDistributorList> contactList;
    private List<DataForDistributorList> contactListFiltered;
    private AdapterInterface adapterInterface;
    /**
     * Passed unchanged to both started activities under the "dataforgoinListMain" key.
     */
    String dataForGoingListMain;



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyTextView tv_distribuor_name, tv_distributor_shop_name, tv_mobile, tv_balance;
        public CardView cardView;
        public MyTextView witdraw, recharge;

        private MyViewHolder(View view) {
            super(view);
            tv_distribuor_name = view.findViewById(R.id.tv_distribuor_name);
            tv_distributor_shop_name = view.findViewById(R.id.tv_distributor_shop_name);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_balance = view.findViewById(R.id.tv_balance);
            cardView = view.findViewById(R.id.card_view);
            witdraw = view.findViewById(R.id.witdraw);
            // The recharge button is found under the id login.
            recharge = view.findViewById(R.id.login);
        }
    }


    public SearchAdapter(Context mContext, List<DataForDistributorList> contactList, String dataforgoing) {
        this.mContext = mContext;
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        this.dataForGoingListMain = dataforgoing;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distributor_item_row, parent, false);

        return new MyViewHolder(itemView);
    }
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";

    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Positions index the filtered list, so after a search, position 0 is the first match
        // rather than the first distributor.
        final DataForDistributorList item = contactListFiltered.get(position);
        String name = getColoredSpanned("Name : ","#9E9E9E");
        String shopname = getColoredSpanned("Shop Name : ","#9E9E9E");
        String mobile = getColoredSpanned("Mobile : ","#9E9E9E");
        String balance = getColoredSpanned("Balance : ","#9E9E9E");
        holder.tv_distribuor_name.setText(Html.fromHtml(name + " "+ item.getName()));
        holder.tv_distributor_shop_name.setText(Html.fromHtml(shopname + " "+ item.getCompanyName()));
        holder.tv_balance.setText(Html.fromHtml(balance + " "+ item.getBalance()));
        holder.tv_mobile.setText(Html.fromHtml(mobile + " "+ item.getMobile()));

        holder.witdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The numeric user id becomes a string before it goes into the "userId" extra.
                final String strUserId = String.valueOf(item.getUserId());
                mContext.startActivity(new Intent(mContext, WidrawActvity.class)
                .putExtra("userId",strUserId).putExtra("dataforgoinListMain",dataForGoingListMain));
            }
        });

        holder.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               final String strMobile = item.getMobile();
               // Role id is sent as a string, next to the mobile, so the recharge screen gets
               // both.
               final String strRoleId = String.valueOf(item.getRoleId());

                mContext.startActivity(new Intent(mContext, DRechargeActivity.class)
                .putExtra("mobile",strMobile).putExtra("roleId",strRoleId).putExtra("dataforgoinListMain",dataForGoingListMain));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs performFiltering on a worker thread, so this method only reads
                // contactList and builds a result, leaving all view changes to publishResults.
                String charString = charSequence.toString();
                List<DataForDistributorList> filtered;
                if (charString.isEmpty()) {
                    // An empty query restores the full list object itself rather than a copy.
                    filtered = contactList;
                }
                else {
                    // Match on name or mobile, case-insensitively
                    List<DataForDistributorList> filteredList = new ArrayList<>();
                    for (DataForDistributorList row : contactList) {


                        // A row matches when its name or mobile contains the query after both are
                        // lower-cased. For example, "ram" matches the name "Ramesh", and "987"
                        // matches the mobile "9876543210".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(charSequence)
                                || row.getMobile().toLowerCase().contains(charString.toLowerCase()) || row.getMobile().contains(charSequence))
                        {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread, swapping the displayed list and then
                // calling notifyDataSetChanged so every row is rebound against the new positions.
                contactListFiltered = (ArrayList<DataForDistributorList>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
