/*
 * Lists recharge plans with their amount, long description and validity, and passes taps on a row
 * back to an AdapterListener by position.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.model.RechargePlanNewData;
import fenmetia.com.erecharge.util.MyTextView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class RecyclerViewAdapterForBrosePlan extends RecyclerView.Adapter<RecyclerViewAdapterForBrosePlan.MyViewHolder> {
    private Context mContext;
    private List<RechargePlanNewData> planList;
    /**
     * The listener is read when a tap happens, not at bind time, so one set later through
     * setListener also applies to rows already on screen; a null listener makes a tap throw
     * NullPointerException.
     */
    private AdapterListener mListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private MyTextView rupee, detail, date;
        private LinearLayout clciklinerar;


        private MyViewHolder(View view) {
            super(view);
            rupee = view.findViewById(R.id.rupee);
            detail = view.findViewById(R.id.detail);
            date = view.findViewById(R.id.date);
            clciklinerar = view.findViewById(R.id.clciklinerar);
        }
    }


    public RecyclerViewAdapterForBrosePlan(Context mContext, List<RechargePlanNewData> planList,AdapterListener mListener) {
        this.mContext = mContext;
        this.planList = planList;
        this.mListener = mListener;
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public RecyclerViewAdapterForBrosePlan.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plan_recharge_layout, parent, false);

        return new RecyclerViewAdapterForBrosePlan.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterForBrosePlan.MyViewHolder holder, final int position) {
        // planList is the caller's list, read directly; its size is what getItemCount reports.
        final RechargePlanNewData planData = planList.get(position);


        holder.rupee.setText(planData.getRecharge_amount());
        holder.detail.setText(planData.getRecharge_long_desc());
        holder.date.setText(planData.getRecharge_validity());
        // Only the clciklinerar layout takes the tap, and the position passed on is the one
        // captured when the row was bound.
        holder.clciklinerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    /**
     * Replaces the listener after construction; rows need no rebind because each click reads the
     * field.
     */
    public void setListener(AdapterListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Callback for plan taps, where position is an index into the list given to the constructor.
     */
    public interface AdapterListener{
        public void onClick(int position);
    }
}
