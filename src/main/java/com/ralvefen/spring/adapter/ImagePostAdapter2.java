/*
 * Shows the images attached to a forum post's detail data, one per cell of the shared image
 * layout, each loaded from its URL by GlideUtil.loadImg2.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.ForumDetailBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class ImagePostAdapter2 extends BaseQuickAdapter<ForumDetailBean.DataBean.ForumDataBean.ImgBean, BaseViewHolder> {


    private Context mContext;

    public ImagePostAdapter2(Context context) {
        // No initial list is given, so items arrive later through the adapter's data-setting
        // calls.
        super(R.layout.item_technology_image,null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumDetailBean.DataBean.ForumDataBean.ImgBean item) {
        // The loader needs the stored context, the item's URL and this cell's image view.
        GlideUtil.loadImg2(mContext, item.imgurl, helper.getView(R.id.iv_image));
    }

}
