package com.ralvefen.spring.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.OrderListBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

import java.util.List;

/**
 * Lists the goods of one order inside a MultipleItemQuickAdapter row. mContext here is the field
 * inherited from BaseQuickAdapter.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.GoodsListBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderListBean.DataBean.GoodsListBean> data) {
        super(R.layout.item_pay_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.GoodsListBean goodsListBean) {
        //  加载网络图片
        try {
            // Any exception is caught and ignored, for example attr having fewer than two entries.
            // The fields that need no attribute are set first and the attribute fields emptied, so
            // a failing call leaves them blank rather than showing a product bound before.
            GlideUtil.loadImg2(mContext, goodsListBean.pic, helper.getView(R.id.iv_spring));
            helper.setText(R.id.tv_name, goodsListBean.name)
                    .setText(R.id.tv_type, goodsListBean.productnum)
                    .setText(R.id.tv_money, "¥" + goodsListBean.price)
                    .setText(R.id.tv_num, "x" + goodsListBean.order_goods_num)
                    .setText(R.id.tv1, "").setText(R.id.tv_size, "").setText(R.id.tv2, "").setText(R.id.tv_power, "");
            helper.setText(R.id.tv1, goodsListBean.attr.get(0).name)
                    .setText(R.id.tv_size, goodsListBean.attr.get(0).value)
                    .setText(R.id.tv2, goodsListBean.attr.get(1).name)
                    .setText(R.id.tv_power, goodsListBean.attr.get(1).value);
        } catch (Exception e) {

        }
    }
}
