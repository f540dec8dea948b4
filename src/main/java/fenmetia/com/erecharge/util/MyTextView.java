/*
 * An AppCompatTextView with no added behaviour. Its three constructors only forward, so it can be
 * built in code or inflated from XML, with or without a style attribute.
 */
package fenmetia.com.erecharge.util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's TextView, used in layouts and code.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
