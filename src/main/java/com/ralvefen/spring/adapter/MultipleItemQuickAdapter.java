/*
 * Shows orders in one list where each order's view type selects one of five layouts, one per order
 * stage. convert dispatches on the holder's view type; every handled branch calls setPublic, which
 * fills the order number, a status label chosen from the status string, the totals and a nested
 * vertical list of the order's goods through OrderAdapter, then calls a stage-specific method.
 * Cancel, pay, confirm and comment buttons are registered as child click targets only for their
 * matching status, so the adapter's host receives those taps through the library's child click
 * listener.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.OrderListBean;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public MultipleItemQuickAdapter(List<OrderListBean.DataBean> data, Context context) {
        super(data);
        mContext = context;
        // Each call maps a view type constant from the data bean to its layout; the base class
        // picks the layout from the type each item reports.
        addItemType(OrderListBean.DataBean.PAY_ORDER, R.layout.item_pay_order);
        addItemType(OrderListBean.DataBean.DELIVER_ORDER, R.layout.item_deliver_order);
        addItemType(OrderListBean.DataBean.RECEIVE_ORDER, R.layout.item_receive_order);
        addItemType(OrderListBean.DataBean.COMMENT_ORDER, R.layout.item_comment_order);
        addItemType(OrderListBean.DataBean.DONE_ORDER, R.layout.item_done_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // A view type without a case binds nothing.
        switch (helper.getItemViewType()) {
            case OrderListBean.DataBean.PAY_ORDER:
                setPublic(helper, item);
                setPayOrder(helper, item);
                break;
            case OrderListBean.DataBean.DELIVER_ORDER:
                setPublic(helper, item);
                setDeliverOrder(helper, item);
                break;
            case OrderListBean.DataBean.RECEIVE_ORDER:
                setPublic(helper, item);
                setReceiveOrder(helper, item);
                break;
            case OrderListBean.DataBean.COMMENT_ORDER:
                setPublic(helper, item);
                setCommentOrder(helper, item);
                break;
            case OrderListBean.DataBean.DONE_ORDER:
                setPublic(helper, item);
                setDoneOrder(helper, item);
                break;
        }
    }

    private void setPublic(BaseViewHolder helper, OrderListBean.DataBean item) {
        helper.setText(R.id.tv_number, item.oid);
        // Status "0" is unpaid with cancel and pay buttons, "1" awaits delivery, "2" awaits
        // receipt with a confirm button, "3" awaits a comment with a comment button, "4" is done;
        // any other value leaves the state label untouched.
        if (item.status.equals("0")) {
            helper.setText(R.id.tv_state, R.string.unpay);
            helper.addOnClickListener(R.id.btn_cancel);
            helper.addOnClickListener(R.id.btn_pay);
        } else if (item.status.equals("1")) {
            helper.setText(R.id.tv_state, R.string.deliver);
        } else if (item.status.equals("2")) {
            helper.setText(R.id.tv_state, R.string.receive);
            helper.addOnClickListener(R.id.btn_confirm);
        } else if (item.status.equals("3")) {
            helper.setText(R.id.tv_state, R.string.comment);
            helper.addOnClickListener(R.id.btn_comment);
        } else if (item.status.equals("4")) {
            helper.setText(R.id.tv_state, R.string.done);
        }

        // For example, totalprice "99.00" and goods_total_num 3 show "¥99.00" and "共3件商品", a count
        // of three items in total.
        helper.setText(R.id.tv_total, "¥" + item.totalprice)
                .setText(R.id.tv_products, "共" + item.goods_total_num + "件商品");

        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // A fresh layout manager and OrderAdapter are built on every bind, so the nested list
        // always shows this order's own goods_list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderAdapter orderAdapter = new OrderAdapter(item.goods_list);
        recyclerView.setAdapter(orderAdapter);

    }

    //待付款
    private void setPayOrder(BaseViewHolder helper, OrderListBean.DataBean item) {

    }

    //待发货
    private void setDeliverOrder(BaseViewHolder helper, OrderListBean.DataBean item) {

    }

    //待收货
    private void setReceiveOrder(BaseViewHolder helper, OrderListBean.DataBean item) {
    }

    //待评价
    private void setCommentOrder(BaseViewHolder helper, OrderListBean.DataBean item) {

    }

    //已完成
    private void setDoneOrder(BaseViewHolder helper, OrderListBean.DataBean item) {

    }
}
