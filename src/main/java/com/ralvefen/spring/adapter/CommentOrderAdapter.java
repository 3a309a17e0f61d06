/*
 * Binds one order row for the comment list: the goods image, order number, goods name and spec,
 * unit price, quantity, item count and order total. Only status "4" sets the state label to the
 * comment string; any other status leaves the label's text unchanged. Taps on the comment button
 * go to the adapter's child-click listener.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.OrderListBean2;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class CommentOrderAdapter extends BaseQuickAdapter<OrderListBean2.DataBean, BaseViewHolder> {
    private Context mContext;
    public CommentOrderAdapter(Context context) {
        super(R.layout.item_comment_order);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean2.DataBean item) {
        // goods_list is a single object, so each row shows one product.
        GlideUtil.loadImg2(mContext, item.goods_list.pic, helper.getView(R.id.iv_spring));
        helper.addOnClickListener(R.id.btn_comment);
        helper.setText(R.id.tv_number, item.oid);
        // status must be non-null, since equals is called on it and not on the literal.
        if (item.status.equals("4")){
            helper.setText(R.id.tv_state, R.string.comment);
        }
        helper.setText(R.id.tv_name, item.goods_list.name);
        helper.setText(R.id.tv_type, item.goods_list.productnum);
        helper.setText(R.id.tv_money, "¥" + item.goods_list.price);
        helper.setText(R.id.tv_num, "x" + item.goods_list.order_goods_num);
        // Example: order_goods_num 3 shows "x3" above and "共3件商品" here; the total comes from
        // totalprice and is not computed.
        helper.setText(R.id.tv_products, "共"+item.goods_list.order_goods_num+"件商品");
        helper.setText(R.id.tv_total, "¥" + item.totalprice);
    }
}
