/*
 * Feeds distributor records to an easyrecyclerview RecyclerArrayAdapter and makes one
 * MdHistoryViewHolder per row. The context and the string given to the constructor are handed to
 * each holder, which uses them to open the MD screens. The adapter also offers a Filter that
 * searches the records held by the base adapter by name or mobile and stores the matches in
 * contactListFiltered.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.model.DataForDistributorList;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class Mdhistory_Adapter extends RecyclerArrayAdapter<DataForDistributorList> implements Filterable {
    private List<DataForDistributorList> contactListFiltered;
    private Context context;
    /**
     * Handed to every row holder, which passes it along to the screens it opens.
     */
    private String stringData;

    public Mdhistory_Adapter(Context context,String stringData) {
        super(context);
        this.context = context;
        this.stringData=stringData;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MdHistoryViewHolder(parent, context, stringData);
    }

    @Override
    public List<DataForDistributorList> getAllData() {
        return super.getAllData();
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                if (charString.isEmpty()) {
                    getAllData();
                } else {
                    List<DataForDistributorList> filteredList = new ArrayList<>();
                    // Searches the base adapter's records, lower-cased and as typed, in both name
                    // and mobile; "ram" matches "Ramesh".
                    for (DataForDistributorList row : getAllData()) {

                        // here we are looking for name or phone number match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(constraint)||
                                row.getMobile().toLowerCase().contains(charString.toLowerCase()) || row.getMobile().contains(constraint)) {
                            filteredList.add(row);
                        }
                    }

                    // The matches are kept in the field and also returned as the result values.
                    contactListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = contactListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The published value is cast to ArrayList and stored before the adapter is told
                // to redraw.
                contactListFiltered = (ArrayList<DataForDistributorList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
