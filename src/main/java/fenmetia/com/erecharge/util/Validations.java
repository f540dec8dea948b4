/*
 * Every check trims the text before testing it, so surrounding spaces never cause a refusal on
 * their own. A refused field also takes focus, which puts its error in front of the user.
 */
package fenmetia.com.erecharge.util;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Form checks: each one shows its error on the field and returns false when the field is refused.
 */
public class Validations {

    public static boolean isFieldNotEmpty(EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError("This field is required");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean isValidMobile(EditText editText) {
        // Exactly ten ASCII digits after trimming: " 9876543210 " passes, while "98765 43210" or a
        // "+91" prefix fails.
        if (!editText.getText().toString().trim().matches("[0-9]{10}")) {
            editText.setError("Enter a valid 10 digit mobile number");
            editText.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean isValidEmail(EditText editText) {
        // The check uses Android's built-in EMAIL_ADDRESS pattern rather than a full address
        // grammar.
        if (!Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches()) {
            editText.setError("Enter a valid email address");
            editText.requestFocus();
            return false;
        }
        return true;
    }
}
