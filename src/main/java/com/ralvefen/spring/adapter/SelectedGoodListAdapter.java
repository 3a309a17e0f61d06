/*
 * Shows filtered goods as shared product cards. Instead of calling a listener, a tap starts
 * ProductDetailActivity itself, with the tapped goods' id as the "id" extra. The list is held by
 * reference, so caller updates appear after a notify.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvefen.spring.activity.ProductDetailActivity;
import com.ralvefen.spring.http.gsonbean.SelectGoodListBean;

import java.util.List;

/**
 * Goods cards of the filtered list. Its caller sets no listener, so a tap opens the product
 * detail itself.
 */
public class SelectedGoodListAdapter extends RecyclerView.Adapter<GoodsCardHolder> {
    private Context mContext;
    private List<SelectGoodListBean.DataBean> mDatas;

    public SelectedGoodListAdapter(Context context, List<SelectGoodListBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public GoodsCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return GoodsCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(GoodsCardHolder holder, int position) {
        // final, so the click listener below reads this row's bean. Each bind replaces the
        // recycled holder's listener.
        final SelectGoodListBean.DataBean goods = mDatas.get(position);
        holder.bind(mContext, goods.name, goods.pic, goods.productnum, goods.price, goods.leastbuy, goods.unit);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No new-task flag is added here, so mContext must be an activity context for this
                // start to work.
                mContext.startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("id", goods.id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
