/*
 * Shows the images of an InfoListBean entry, one per cell of the item_image layout, each URL
 * loaded through GlideUtil.loadImg2.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.InfoListBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class ImageShowAdapter2 extends BaseQuickAdapter<InfoListBean.DataBean.ImgBean, BaseViewHolder> {


    private Context mContext;

    public ImageShowAdapter2(Context context) {
        // No list is passed, so items come later through the adapter's data-setting calls.
        super(R.layout.item_image,null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListBean.DataBean.ImgBean item) {
        // Uses the context stored by the constructor for every image load.
        GlideUtil.loadImg2(mContext, item.imgurl, helper.getView(R.id.iv_image));
    }

}
