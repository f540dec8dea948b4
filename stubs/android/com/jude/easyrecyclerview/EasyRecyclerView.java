// Stand-in for the unserved library EasyRecyclerView: only the members this app calls, written from its callers.
// (com.jude:easyrecyclerview)
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout that holds one real RecyclerView filling it. The app only sets the layout manager
 * and the adapter, which are passed straight to the inner RecyclerView.
 */
public class EasyRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;

    /** Used when the view is inflated from a layout. */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the list is built; the library's view also holds progress, empty and error views,
        // which this stub leaves out.
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
