/*
 * Feeds distributor records to an easyrecyclerview RecyclerArrayAdapter. It creates a
 * DistributorListViewHolder for each new row view and hands it this adapter's context and
 * stringData, so every row's buttons can pass that same string on.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.model.DataForDistributorList;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class DistriButorListAdapter extends RecyclerArrayAdapter<DataForDistributorList> {

    private Context context;
    private String stringData;
    public DistriButorListAdapter(Context context, String stringData) {
        super(context);
        this.context= context;
        this.stringData = stringData;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistributorListViewHolder(parent, context, stringData);
    }

    /**
     * Delegates straight to the base class and returns whatever list the base class holds.
     */
    public List<DataForDistributorList> getAllData() {
        return super.getAllData();
    }



}
