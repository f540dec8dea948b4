package fenmetia.com.erecharge.activity;

import android.os.Bundle;
import android.text.InputType;

import fenmetia.com.erecharge.util.CommonAsyncTask;

/**
 * ResetPasswordActivity for the PIN (Common/resetpin).
 */
public class ResetPinActivity extends ResetPasswordActivity {

    public ResetPinActivity() {
        title = "Reset Pin";
        oldKey = "OldPin";
        newKey = "NewPin";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputOld.setHint("Current PIN");
        inputNew.setHint("New PIN");
        inputOld.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputNew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    void send() {
        new CommonAsyncTask(this).resetPin(iv, encryptedData, "resetPassword");
    }
}
