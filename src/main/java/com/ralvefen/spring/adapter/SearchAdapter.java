/*
 * Shows search results as shared goods cards over a list held by reference. A tap reports the row
 * position instead of an id, so the receiver must read the item from the same list.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvefen.spring.http.gsonbean.SearchListBean;

import java.util.List;

/**
 * Search results; a tap reports the row's position in the list.
 */
public class SearchAdapter extends RecyclerView.Adapter<GoodsCardHolder> {
    private Context mContext;
    private List<SearchListBean.DataBean> mDatas;
    private OnItemClickListener mListener;

    public SearchAdapter(Context context, List<SearchListBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public GoodsCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(GoodsCardHolder holder, final int position) {
        SearchListBean.DataBean goods = mDatas.get(position);
        holder.bind(mContext, goods.name, goods.pic, goods.productnum, goods.price, goods.leastbuy, goods.unit);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener must be set before any tap, because it is called without a null check.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
