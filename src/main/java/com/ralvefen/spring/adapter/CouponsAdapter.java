/*
 * Binds a coupon row through chained setText calls: the amount through the str_coupons_money
 * format, the rule through str_use_hundred, and the validity span as two formatted dates joined by
 * "-". It assigns the Context to the mContext that BaseQuickAdapter declares, not to a field of
 * its own.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.CouponsBean;
import com.ralvefen.spring.utils.DateTimeUtil;

public class CouponsAdapter extends BaseQuickAdapter<CouponsBean.DataBean.MycouponBean,
        BaseViewHolder> {
    private static final String TAG = CouponsAdapter.class.getSimpleName();

    public CouponsAdapter(Context mContext) {
        super(R.layout.item_coupons,null);
        this.mContext = mContext;
    }



    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.DataBean.MycouponBean item) {
        helper
                .setText(R.id.tv_coupons_money, mContext.getString(R.string.str_coupons_money,item.money))
                .setText(R.id.tv_discount,  mContext.getString(R.string.str_use_hundred,item.rule))
                .setText(R.id.tv_validate_time, DateTimeUtil.timeStampToStr(item.start_time)+"-"+DateTimeUtil.timeStampToStr(item.end_time));
    }
}
