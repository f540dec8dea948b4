package fenmetia.com.erecharge.activity;

import fenmetia.com.erecharge.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ReferAndEarnActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.operator_name)
    TextView operatorName;
    @BindView(R.id.float_back)
    ImageView floatBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        ButterKnife.bind(this);
        operatorName.setText("Refer and Earn");
    }

    @OnClick({R.id.share, R.id.float_back})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text));
                startActivity(Intent.createChooser(intent, "Invite via"));
                break;
            case R.id.float_back:
                onBackPressed();
                break;
        }
    }
}
