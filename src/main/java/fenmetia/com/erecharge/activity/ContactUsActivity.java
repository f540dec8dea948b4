package fenmetia.com.erecharge.activity;

import fenmetia.com.erecharge.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ContactUsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.float_back)
    ImageView floatBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        operatorName.setText("Contact Us");
    }

    @OnClick(R.id.float_back)
    public void submit(View view) {
        onBackPressed();
    }
}
