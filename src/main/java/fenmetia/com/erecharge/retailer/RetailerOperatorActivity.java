/*
 * Shows the operators of one recharge category as a three-column grid. onCreate reads the category
 * id from the intent. It then keeps the operators cached as JSON in preferences whose type equals
 * that id and hands them, with the id, to RecyclerViewAdapterForOperator. If the cache has entries
 * but none match, a "No Operator found" message appears instead; if the cache is empty, nothing is
 * shown.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.adapter.RecyclerViewAdapterForOperator;
import fenmetia.com.erecharge.appcontroller.AppController;
import fenmetia.com.erecharge.model.LoginDataAfterDecryption;
import fenmetia.com.erecharge.model.OperatorDataAfterDecrypt;
import fenmetia.com.erecharge.util.MyTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RetailerOperatorActivity extends AppCompatActivity {


    @BindView(R.id.noDataFOund)
    MyTextView noDataFOund;

    @BindView(R.id.float_back)
    ImageView floatBack;
    private Context context;
    /**
     * The category id parsed from the rechargeId extra; it filters the operator list and is also
     * passed to the adapter.
     */
    private int rechargeId;
    private double mainBalalnce;

    @BindView(R.id.recylerView)
    RecyclerView recylerView;


    /**
     * Back only finishes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void getIntentData(){
        Intent intent = getIntent();

        if (intent!=null){

            // The extra arrives as a string. Integer.parseInt throws NumberFormatException if it
            // is missing or not a number, so the launching screen must pass a numeric string.
            rechargeId= Integer.parseInt(intent.getStringExtra("rechargeId"));


        }


    }

    private void getOperator(){

        if (!AppController.getPreferences("json_operator", "").equalsIgnoreCase("")) {

            String jsonOperator = AppController.getInstance().getPreference().getString("json_operator", "");
            JsonParser parser = new JsonParser();
            JsonElement mJson = parser.parse(jsonOperator);


            Gson gso = new Gson();

            // The TypeToken keeps the element type, so Gson builds OperatorDataAfterDecrypt
            // objects rather than generic maps.
            List<OperatorDataAfterDecrypt> dataAfterDecrypt = gso.fromJson(mJson, new TypeToken<List<OperatorDataAfterDecrypt>>() {
            }.getType());

            ArrayList<OperatorDataAfterDecrypt> dataAdapter=new ArrayList<>();
            for (OperatorDataAfterDecrypt item:dataAfterDecrypt){

                // Keeps only operators of the requested type. For example, with rechargeId 3 an
                // entry of type 3 stays and one of type 5 is dropped.
                if (item.getType()==rechargeId){

                    dataAdapter.add(item);
                }

            }
            if (dataAdapter.isEmpty()){
                noDataFOund.setVisibility(View.VISIBLE);
                noDataFOund.setText("No Operator found");
                return;
            }

            // Three items per row. The item view cache of 20 keeps up to 20 off-screen item views
            // before they are recycled.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 3);
            recylerView.setHasFixedSize(true);
            recylerView.setItemViewCacheSize(20);
            recylerView.setDrawingCacheEnabled(true);
            recylerView.setLayoutManager(mLayoutManager);
            recylerView.setItemAnimator(new DefaultItemAnimator());
            RecyclerViewAdapterForOperator recyclerViewAdapter = new RecyclerViewAdapterForOperator(context, dataAdapter,rechargeId);
            recylerView.setAdapter(recyclerViewAdapter);

        }
    }

    /**
     * Stores the cached balance in mainBalalnce; without a cached login it stays 0.0.
     */
    private void getUserData(){

        if (!AppController.getPreferences("user_json", "").equalsIgnoreCase("")) {

            String userJson = AppController.getInstance().getPreference().getString("user_json", "");
            LoginDataAfterDecryption loginDataAfterDecryption = AppController.getInstance().getGson().fromJson(userJson, LoginDataAfterDecryption.class);

            mainBalalnce=loginDataAfterDecryption.getBalance();



        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_operator);
        ButterKnife.bind(this);
        context = this;
        // getIntentData must run before getOperator, because the filter reads rechargeId.
        getIntentData();
        getUserData();
        getOperator();
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.float_back})
    public void submitClick(View view) {
        switch (view.getId()) {

            case R.id.float_back:
                onBackPressed();
                finish();
                break;


        }

    }
}
