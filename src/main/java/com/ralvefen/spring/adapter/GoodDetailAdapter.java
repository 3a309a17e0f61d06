/*
 * Binds one product line of an order detail: image, name, spec, unit price after ¥ and quantity
 * after x. It registers no child-view clicks.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.OrderDetailBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class GoodDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.Detail, BaseViewHolder> {
    private Context mContext;

    public GoodDetailAdapter(Context context) {
        super(R.layout.good_detail);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.Detail item) {
        GlideUtil.loadImg2(mContext,item.pic,helper.getView(R.id.iv_spring));
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_type, item.productnum);
        helper.setText(R.id.tv_money, "¥" + item.price);
        // Example: price 20 and order_goods_num 2 show "¥20" and "x2"; no line total is computed.
        helper.setText(R.id.tv_num, "x" + item.order_goods_num);

    }
}
