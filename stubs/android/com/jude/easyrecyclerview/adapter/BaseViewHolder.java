// Stand-in for the unserved library EasyRecyclerView: only the members this app calls, written from its callers.
// (com.jude:easyrecyclerview)
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder that inflates its own layout into the parent it is created for. Subclasses look up
 * children with $(id) and bind an item in setData.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** The RecyclerView this holder was created for (the parent passed to onCreateViewHolder). */
    private RecyclerView ownerRecyclerView;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        if (parent instanceof RecyclerView) {
            ownerRecyclerView = (RecyclerView) parent;
        }
    }

    /** Finds a child of the row by id, or null if the row has no such view. */
    protected <T extends View> T $(int id) {
        return itemView.findViewById(id);
    }

    /** The RecyclerView that owns this row, or null if it was created for another parent. */
    protected RecyclerView getOwnerRecyclerView() {
        return ownerRecyclerView;
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** Binds one item to the row. Does nothing unless a subclass overrides it. */
    public void setData(M data) {
    }
}
