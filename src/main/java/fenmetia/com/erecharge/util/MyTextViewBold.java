/*
 * An AppCompatTextView that applies bold in every constructor, on top of whatever typeface the
 * attributes or theme chose.
 */
package fenmetia.com.erecharge.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's bold TextView, used in layouts.
 */
public class MyTextViewBold extends AppCompatTextView {

    public MyTextViewBold(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public MyTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getTypeface() is read after super() has applied the XML attributes, so the chosen font
        // family stays and only the bold style is added.
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public MyTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
