/*
 * Feeds field-staff retailer records to an easyrecyclerview RecyclerArrayAdapter. It builds a
 * FosListViewHolder for each new row view and gives it this adapter's context and stringData to
 * forward from its buttons.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.model.DataForDistributorList;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class FosListAdapter extends RecyclerArrayAdapter<DataForDistributorList> {

    private Context context;
    private String stringData;
    public FosListAdapter(Context context, String stringData) {
        super(context);
        this.context = context;
        this.stringData = stringData;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FosListViewHolder(parent, context, stringData);
    }

    /**
     * Passes through to the base class and returns whatever list the base class holds.
     */
    public List<DataForDistributorList> getAllData() {
        return super.getAllData();
    }


}
