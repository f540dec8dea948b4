// Stand-in for the unserved library InkPageIndicator: only the members this app calls, written from its callers.
// (com.pixelcan:inkpageindicator)
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The app only inflates this view from its layouts and binds it to a field; it never attaches a
 * ViewPager to it. So the stand-in is a plain View with the layout constructor, and, having no
 * pages to show, draws nothing.
 */
public class InkPageIndicator extends View {

    /** Used when the view is inflated from a layout. */
    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
