/*
 * Binds a discount row: the amount after "¥ ", the rule as "满…使用", and validity_time shown as
 * given. Type "1" gives the rule text the colorAccent background; any other type gets color_999.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.DiscountBean;

public class DiscountAdapter extends BaseQuickAdapter<DiscountBean.DataBean,
        BaseViewHolder> {

    private  long timeStamp;
    private Context mContext;
    public  DiscountAdapter(Context context) {
        super(R.layout.item_my_discount);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean.DataBean item) {

        helper.setText(R.id.tv_discount, "¥ " +item.money );
        // Example: rule 100 shows "满100使用".
        helper.setText(R.id.tv_content, "满"+item.rule+"使用");
        helper.setText(R.id.tv_date, item.validity_time);
        // type must be non-null, since equals is called on it.
        if(item.type.equals("1")) {
            helper.setBackgroundColor(R.id.tv_content, mContext.getResources().getColor(R.color.colorAccent));
        }
        else{
            helper.setBackgroundColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_999));
        }
    }

}
