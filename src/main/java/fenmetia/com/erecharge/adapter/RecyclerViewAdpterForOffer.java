/*
 * Lists recharge offers, showing each offer's amount and benefit text. A tap on a row reports that
 * row's position back to the hosting context through AdapterInterface.sendCallback, tagged "1".
 * The Context passed in must also implement AdapterInterface, because the constructor casts it,
 * and the host is expected to resolve the position against the same list.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.interfaces.AdapterInterface;
import fenmetia.com.erecharge.model.RechargeOfferNew;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class RecyclerViewAdpterForOffer extends RecyclerView.Adapter<RecyclerViewAdpterForOffer.MyViewHolder> {
    private Context mContext;
    private List<RechargeOfferNew> offerList;
    private AdapterInterface adapterInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private MyTextView rupee;
        private MyTextView detail;
        private LinearLayout clciklinerar;


        private MyViewHolder(View view) {
            super(view);
            rupee = view.findViewById(R.id.rupee);
            detail = view.findViewById(R.id.detail);
            clciklinerar = view.findViewById(R.id.clciklinerar);


        }
    }


    public RecyclerViewAdpterForOffer(Context mContext, List<RechargeOfferNew> offerList) {
        this.mContext = mContext;
        this.offerList = offerList;
        // Throws ClassCastException at construction if the context does not implement
        // AdapterInterface.
        adapterInterface = (AdapterInterface) mContext;
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public RecyclerViewAdpterForOffer.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_recharge_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdpterForOffer.MyViewHolder holder, final int position) {
        RechargeOfferNew offer = offerList.get(position);


        holder.rupee.setText(offer.getAmount());
        holder.detail.setText(offer.getBenefit());

        // The listener is replaced on every bind, so a recycled row reports its current position.
        holder.clciklinerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the index into offerList, for example 3 for the fourth offer, rather than
                // the offer itself. The tag is always "1".
                adapterInterface.sendCallback(position, "1");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size at each call.
        return offerList.size();
    }
}
