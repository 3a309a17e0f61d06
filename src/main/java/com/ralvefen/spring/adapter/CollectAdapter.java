/*
 * Binds each favourited product row: name, productnum, the price after ¥, and an image loaded
 * through GlideUtil. Clicks on the cancel button and on the row container are registered as child
 * clicks. The adapter's child-click listener receives both and can tell them apart by view id.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.CollectGoodListBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class CollectAdapter extends BaseQuickAdapter<CollectGoodListBean.DataBean.InfoBean, BaseViewHolder> {
    private Context mContext;
    public CollectAdapter(Context context) {
        super(R.layout.item_collect);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectGoodListBean.DataBean.InfoBean item) {

        helper.setText(R.id.tv_spring, item.name);
        helper.setText(R.id.tv_type, item.productnum);
        // The price is appended as is, e.g. 12.5 shows "¥12.5".
        helper.setText(R.id.tv_total, "¥" + item.price);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.rl_view);
        GlideUtil.loadImg2(mContext,item.pic,helper.getView(R.id.iv_spring));

    }
}
