/*
 * Draws a filled half-oval on every pass, sized from the view's current width and height, so it
 * follows any layout change.
 */
package fenmetia.com.erecharge.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The curved band under the retailer home's balance: the lower half of an oval as wide as the
 * view, in the app's primary colour.
 */
public class ArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval runs from one height above the top to one height below, so its centre lies on
        // the top edge; a 400x100 view gets (0,-100,400,100).
        oval.set(0, -getHeight(), getWidth(), getHeight());
        // Sweeping 180 degrees from 3 o'clock clockwise covers the lower half, and useCenter
        // closes it into a solid shape.
        canvas.drawArc(oval, 0, 180, true, paint);
    }
}
