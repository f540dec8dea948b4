// Stand-in for the unserved library EasyRecyclerView: only the members this app calls, written from its callers.
// (com.jude:easyrecyclerview)
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a List of items. Subclasses create their rows in OnCreateViewHolder,
 * and each row is bound with holder.setData(item).
 *
 * Paging: after setMore(layout, listener), a "more" footer row inflated from that layout follows
 * the items while more data may come (and while there is at least one item, so an empty list
 * never asks for a next page before its first page). When the footer is bound, i.e. scrolled
 * into view, onLoadMore() is called once, posted to the main thread so the listener may change
 * the adapter. addAll with an empty collection stops the paging and hides the footer; addAll
 * with items shows it again. pauseMore() hides the footer until the next addAll with items.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_MORE = Integer.MIN_VALUE + 1;

    private final List<T> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int moreLayout;
    private OnLoadMoreListener moreListener;
    private boolean moreEnabled;
    private boolean loadingMore;
    private OnItemClickListener itemClickListener;

    /**
     * The library's adapter keeps this context and returns it from getContext(); this stub drops
     * it and has no such method.
     */
    public RecyclerArrayAdapter(Context context) {
        // Rows inflate with their parent's context, so the context is not kept.
    }

    /** Creates the holder for one data row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void add(T item) {
        data.add(item);
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Appends a page. An empty page stops the paging; a page with items lets it go on. */
    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            moreEnabled = false;
        } else {
            data.addAll(items);
            moreEnabled = true;
        }
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** A copy of the items currently held. */
    public List<T> getAllData() {
        return new ArrayList<>(data);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Number of items, without the footer. */
    public int getCount() {
        return data.size();
    }

    /** This stand-in has no header rows. */
    public int getHeaderCount() {
        return 0;
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        moreListener = listener;
        moreEnabled = true;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Hides the footer and asks for no more pages until the next addAll with items. */
    public void pauseMore() {
        moreEnabled = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private boolean isMoreShown() {
        return moreListener != null && moreEnabled && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size() + (isMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isMoreShown() && position == data.size()) {
            return TYPE_MORE;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder<Object>(parent, moreLayout);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MORE) {
            if (!loadingMore) {
                loadingMore = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isMoreShown() && loadingMore) {
                            moreListener.onLoadMore();
                        } else {
                            loadingMore = false;
                        }
                    }
                });
            }
            return;
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.onItemClick(adapterPosition - getHeaderCount());
                    }
                }
            });
        }
        holder.setData(getItem(position));
    }
}
