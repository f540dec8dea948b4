/*
 * Shows a complaint-status screen whose header text comes from the "Dth" intent extra. Both the
 * floating back image and the toolbar Up item return to the previous screen. onCreate sets the
 * layout and binds the views before getIntentData runs, because getIntentData writes into
 * operatorName.
 */
package fenmetia.com.erecharge.retailer;

import fenmetia.com.erecharge.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ComplaintStatusActivty extends AppCompatActivity {
    private String name;
    private Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.float_back)
    ImageView floatBack;
    @BindView(R.id.operator_name)
    TextView operatorName;


    @OnClick(R.id.float_back)
    public void submit() {
        // Bound to the float_back image through ComplaintStatusActivty_ViewBinding, so that image
        // acts as a back button.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_status_activty);
        ButterKnife.bind(this);
        // Keeps the activity as a Context for later use.
        context = this;
        getIntentData();

    }

    // getting Data
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Whatever string was passed under the "Dth" key becomes the header text; a missing
            // extra gives null.
            name = intent.getStringExtra("Dth");
            operatorName.setText(name);
        }
    }
    private Toolbar getToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        });
        return toolbar;
    }



    @Override        //----- Called When The Toolbar Home Button Is Pressed --->>>

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only android.R.id.home, the action bar Up button, is handled here; every other item
        // falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


}
