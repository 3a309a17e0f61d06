/*
 * Binds one order row for the delivery list: the goods image, order number, goods name and spec,
 * unit price, quantity, item count and order total. Only status "1" sets the state label to the
 * deliver string; any other status leaves the label's text unchanged. No child clicks are
 * registered.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.OrderListBean2;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class DeliverOrderAdapter   extends BaseQuickAdapter<OrderListBean2.DataBean, BaseViewHolder> {
    private Context mContext;
    public DeliverOrderAdapter(Context context) {
        super(R.layout.item_deliver_order);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean2.DataBean item) {
        GlideUtil.loadImg2(mContext, item.goods_list.pic, helper.getView(R.id.iv_spring));
        helper.setText(R.id.tv_number, item.oid);
        // status must be non-null, since equals is called on it.
        if (item.status.equals("1")){
            helper.setText(R.id.tv_state, R.string.deliver);

        }
        helper.setText(R.id.tv_name, item.goods_list.name);
        helper.setText(R.id.tv_type, item.goods_list.productnum);
        helper.setText(R.id.tv_money, "¥" + item.goods_list.price);
        helper.setText(R.id.tv_num, "x" + item.goods_list.order_goods_num);
        // Example: price 10 and order_goods_num 2 show "¥10", "x2" and "共2件商品"; the total is read
        // from totalprice, not computed.
        helper.setText(R.id.tv_products, "共"+item.goods_list.order_goods_num+"件商品");
        helper.setText(R.id.tv_total, "¥" + item.totalprice);
    }
}
