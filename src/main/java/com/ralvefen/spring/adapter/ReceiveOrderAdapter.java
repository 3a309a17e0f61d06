/*
 * Binds one order card per item with item_receive_order, where each order carries a single
 * goods_list entry: its picture, name, product number, price and quantity, plus the order number,
 * item count and total.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.OrderListBean2;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class ReceiveOrderAdapter extends BaseQuickAdapter<OrderListBean2.DataBean, BaseViewHolder> {


    private Context mContext;

    public ReceiveOrderAdapter(Context context) {
        super(R.layout.item_receive_order);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean2.DataBean item) {
        GlideUtil.loadImg2(mContext, item.goods_list.pic, helper.getView(R.id.iv_spring));
        helper.setText(R.id.tv_number, item.oid);
        // Only status "2" sets the state label; unlike PayOrderAdapter, no buttons are registered
        // as click targets.
        if (item.status.equals("2")) {
            helper.setText(R.id.tv_state, R.string.receive);
        }
        helper.setText(R.id.tv_name, item.goods_list.name);
        helper.setText(R.id.tv_type, item.goods_list.productnum);
        helper.setText(R.id.tv_money, "¥" + item.goods_list.price);
        helper.setText(R.id.tv_num, "x" + item.goods_list.order_goods_num);
        // The count reuses the single entry's order_goods_num, so 3 shows "共3件商品", a total of
        // three items.
        helper.setText(R.id.tv_products, "共" + item.goods_list.order_goods_num + "件商品");
        helper.setText(R.id.tv_total, "¥" + item.totalprice);

    }


}
