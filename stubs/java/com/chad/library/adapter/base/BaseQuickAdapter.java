// Stand-in for BRVAH's BaseQuickAdapter: a RecyclerView adapter over a live list of items that
// inflates one item layout per row, hands each row to convert(), and delivers row clicks and
// child clicks (BaseViewHolder.addOnClickListener) to its listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Subclasses may set it; otherwise it is taken from the RecyclerView when rows are made. */
    protected Context mContext;
    private final int layout;
    private List<T> items;
    private OnItemClickListener rowListener;
    private OnItemChildClickListener childListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** The list is kept, not copied: callers change it and then notify. Null means empty. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        layout = layoutResId;
        items = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The layout inflated for rows of this view type. */
    int rowLayout(int viewType) {
        return layout;
    }

    public void setNewData(List<T> data) {
        items = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> more) {
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /** The adapter's own list; changes to it show after a notify call. */
    public List<T> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Every adapter of the app uses BaseViewHolder itself as K. */
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(rowLayout(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(row, this);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (rowListener != null && position != RecyclerView.NO_POSITION) {
                    rowListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, items.get(position));
    }

    /** A click on a child view that BaseViewHolder.addOnClickListener named, in the row at position. */
    void childClicked(View child, int position) {
        if (childListener != null && position != RecyclerView.NO_POSITION) {
            childListener.onItemChildClick(this, child, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        rowListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
