package fenmetia.com.erecharge.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Extends the platform ImageView directly, so the lint check that asks custom views to use the
 * AppCompat class is suppressed.
 */
@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        // Height is ignored after the super call. For example, a measured width of 240 px gives a
        // 240 x 240 view.
        super(context, attrs, defStyle);
    }

    /**
     * Make width and hight square from calculating equal width
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         /* Call the super method to keep any default functionality.
          * Note that we ignore any calculations the super method may have done
          * to the width and height if we're not doing it properly here also.
          */
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       /* Set the dimensions using the measured width as set via the super call
        * above.
        */
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
