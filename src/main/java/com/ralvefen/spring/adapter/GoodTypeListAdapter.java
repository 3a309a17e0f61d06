/*
 * Shows one category's goods as shared product cards, reading each row's bean at bind time, and
 * passes the goods id to the listener on a tap. The list is held by reference, so changes the
 * caller makes show up after a notify.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvefen.spring.http.gsonbean.GoodsTypeListBean;

import java.util.List;

/**
 * Goods cards of one category; a tap reports the goods id.
 */
public class GoodTypeListAdapter extends RecyclerView.Adapter<GoodsCardHolder> {
    private Context mContext;
    private List<GoodsTypeListBean.DataBean> mDatas;
    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    private onItemClickListener mListener;

    public GoodTypeListAdapter(Context context, List<GoodsTypeListBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public GoodsCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(GoodsCardHolder holder, int position) {
        // goods is final, so the listener built below captures this row's bean. A recycled holder
        // gets a new listener on its next bind.
        final GoodsTypeListBean.DataBean goods = mDatas.get(position);
        holder.bind(mContext, goods.name, goods.pic, goods.productnum, goods.price, goods.leastbuy, goods.unit);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(goods.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface onItemClickListener {
        void onClick(String id);
    }
}
