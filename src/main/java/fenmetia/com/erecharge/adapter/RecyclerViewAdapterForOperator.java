/*
 * Shows a list of operators, each row with the operator's name and a thumbnail that Picasso loads
 * from a fixed image path plus the operator's image url. A tap opens a screen chosen by the
 * rechargeId given to the constructor. That id is fixed for the adapter's life, so every row in
 * one adapter opens the same kind of screen, and only the extras differ per operator. Data goes
 * from the list, through onBindViewHolder, into a click listener that builds an Intent with string
 * extras. Numeric values such as the id and the digit limits are turned into strings first, so
 * receivers must read them as string extras.
 */
package fenmetia.com.erecharge.adapter;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.interfaces.AdapterInterface;
import fenmetia.com.erecharge.model.OperatorDataAfterDecrypt;
import fenmetia.com.erecharge.model.SquareImageView;
import fenmetia.com.erecharge.retailer.MoneyTransfer;
import fenmetia.com.erecharge.retailer.RetailerDthActivity;
import fenmetia.com.erecharge.retailer.RetailerElcetricityActivity;
import fenmetia.com.erecharge.retailer.RetailerLoanPaymnetActivity;
import fenmetia.com.erecharge.retailer.RetailerRechargeActivity;
import fenmetia.com.erecharge.retailer.WaterBillActivity;
import fenmetia.com.erecharge.util.MyTextViewBold;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterForOperator extends RecyclerView.Adapter<RecyclerViewAdapterForOperator.MyViewHolder> {
    private Context mContext;
    private List<OperatorDataAfterDecrypt> operatorList;
    private OperatorDataAfterDecrypt operator;
    private AdapterInterface adapterInterface;
    /**
     * Selects the target screen. Values 0 and 2 open RetailerRechargeActivity, 1 opens DTH, 3
     * electricity, 4 money transfer, 6 loan payment and 9 water bill. Any other value, such as 5
     * or 7, leaves taps doing nothing.
     */
    private int rechargeId;

    /**
     * The list is stored as given, not copied. Binds and getItemCount therefore see whatever the
     * caller later puts in it.
     */
    public RecyclerViewAdapterForOperator(Context mContext, List<OperatorDataAfterDecrypt> operatorList, int rechargeId) {
        this.mContext = mContext;
        this.rechargeId = rechargeId;
        this.operatorList = operatorList;

    }

    /**
     * Looks up the three child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private SquareImageView thumbnail;
        private MyTextViewBold operator_name;

        private CardView cardView;


        private MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);

            cardView = view.findViewById(R.id.card_view);

            operator_name = view.findViewById(R.id.operator_name);

        }
    }


    @Override
    public RecyclerViewAdapterForOperator.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_ite_oerator, parent, false);

        return new RecyclerViewAdapterForOperator.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterForOperator.MyViewHolder holder, final int position) {
        // operator is a single field shared by all rows. Every bind and every click overwrites it, so
        // read it only right after it is assigned.
        operator = operatorList.get(position);
        // Declared final so the click listener can capture it. It is fixed at bind time, while the
        // other values are read again from the list on tap.
        final String imageUrl = operator.getImageUrl();
        String operatorName = operator.getName();
        holder.operator_name.setText(operatorName);
        // A null imageUrl becomes the text "null" in the path, so a request is still made. The
        // icon1 placeholder shows until an image loads.
        Picasso.with(mContext).load("http://www.operatorimages.example/includes/img/operator/" +
                String.valueOf(imageUrl)).placeholder(R.drawable.icon1).into(holder.thumbnail);

        // Every bind sets a new listener on the card, replacing the one left by the row's previous
        // use. The position captured here is the one given at this bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rechargeId == 1) {
                    operator = operatorList.get(position);

                    // The id is sent as text, for example 12 becomes "12", under the key "optId".
                    String optId = String.valueOf(operator.getId());
                    String name = operator.getName();

                    // For DTH, the "maxdigit" and "mindigit" extras carry getMaxDigit and
                    // getMinDigit.
                    String maxDigit = String.valueOf(operator.getMaxDigit());
                    String minDigit = String.valueOf(operator.getMinDigit());

                    mContext.startActivity(new Intent(mContext, RetailerDthActivity.class).
                            putExtra("optId", optId).
                            putExtra("name", name).
                            putExtra("maxdigit", maxDigit).
                            putExtra("mindigit", minDigit).
                            putExtra("operatorImage", imageUrl));
                } else if (rechargeId == 0) {
                    // The 0 and 2 branches open the same activity with the same extras. They
                    // differ only in the rechargeId string, "0" or "2".
                    operator = operatorList.get(position);

                    String optId = String.valueOf(operator.getId());
                    String name = operator.getName();

                    // Both plan codes are passed on unchanged, including when the getters return
                    // null.
                    String rOfferCode = operator.getROfferCode();
                    String recPlanCode = operator.getRecPlanCode();

                    mContext.startActivity(new Intent(mContext, RetailerRechargeActivity.class).
                            putExtra("optId", optId).
                            putExtra("name", name).
                            putExtra("ROfferCode", rOfferCode).
                            putExtra("rechargePlanCode", recPlanCode).
                            putExtra("rechargeId", "0").
                            putExtra("operatorImage", imageUrl));
                } else if (rechargeId == 2) {
                    operator = operatorList.get(position);

                    String optId = String.valueOf(operator.getId());
                    String name = operator.getName();

                    String rOfferCode = operator.getROfferCode();
                    String recPlanCode = operator.getRecPlanCode();

                    mContext.startActivity(new Intent(mContext, RetailerRechargeActivity.class).
                            putExtra("optId", optId).
                            putExtra("name", name).
                            putExtra("ROfferCode", rOfferCode).
                            putExtra("rechargePlanCode", recPlanCode).
                            putExtra("rechargeId", "2").
                            putExtra("operatorImage", imageUrl));
                } else if (rechargeId == 3) {
                    operator = operatorList.get(position);

                    String optId = String.valueOf(operator.getId());
                    String name = operator.getName();

                    // Same pattern as the DTH branch: the digit limits go out as strings under
                    // "maxdigit" and "mindigit".
                    String maxDigit = String.valueOf(operator.getMaxDigit());
                    String minDigit = String.valueOf(operator.getMinDigit());

                    mContext.startActivity(new Intent(mContext, RetailerElcetricityActivity.class).
                            putExtra("optId", optId).
                            putExtra("name", name).
                            putExtra("maxdigit", maxDigit).
                            putExtra("mindigit", minDigit).
                            putExtra("operatorImage", imageUrl));
                } else if (rechargeId == 4) {
                    operator = operatorList.get(position);

                    String optId = String.valueOf(operator.getId());

                    // Unlike the other branches, the id goes under "operatorId" rather than
                    // "optId", with a fixed "Dth" extra and no name or image.
                    mContext.startActivity(new Intent(mContext, MoneyTransfer.class).
                            putExtra("Dth", "Money Transfer").putExtra("operatorId", optId));

                } else if (rechargeId == 6) {
                    operator = operatorList.get(position);

                    String optId = String.valueOf(operator.getId());
                    String name = operator.getName();

                    String maxDigit = String.valueOf(operator.getMaxDigit());
                    String minDigit = String.valueOf(operator.getMinDigit());

                    // Loan payment sends the same five extras as DTH and electricity.
                    mContext.startActivity(new Intent(mContext, RetailerLoanPaymnetActivity.class).
                            putExtra("optId", optId).
                            putExtra("name", name).
                            putExtra("maxdigit", maxDigit).
                            putExtra("mindigit", minDigit).
                            putExtra("operatorImage", imageUrl));

                } else if (rechargeId == 9) {
                    operator = operatorList.get(position);

                    String optId = String.valueOf(operator.getId());
                    String name = operator.getName();


                    // Water bill sends only id, name and image, with no digit limits or plan
                    // codes.
                    mContext.startActivity(new Intent(mContext, WaterBillActivity.class).
                            putExtra("optId", optId).
                            putExtra("name", name).

                            putExtra("operatorImage", imageUrl));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no click listener is created.
        return operatorList.size();
    }
}
