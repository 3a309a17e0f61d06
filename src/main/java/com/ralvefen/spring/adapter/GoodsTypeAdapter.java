package com.ralvefen.spring.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.MainPageBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

/**
 * Category cells that use the item_goods_type layout.
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<MainPageBean.DataBean.PclassBean,BaseViewHolder> {
private Context mContext;
    public GoodsTypeAdapter(Context context) {
        super(R.layout.item_goods_type);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainPageBean.DataBean.PclassBean item) {
        helper.setText(R.id.tv_name, item.name);
        // The view with id tv_icon is taken as an ImageView, so in the layout it must be an ImageView.
        GlideUtil.loadCircleImg(mContext,item.ico, helper.getView(R.id.tv_icon));

    }
}
