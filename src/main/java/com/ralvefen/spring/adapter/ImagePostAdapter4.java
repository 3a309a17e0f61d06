/*
 * Shows the pictures of a LoadMoreCommentBean detail entry, one per cell of the shared image
 * layout, loading each URL through GlideUtil.loadImg2.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.LoadMoreCommentBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class ImagePostAdapter4 extends BaseQuickAdapter<LoadMoreCommentBean.DataBean.DetailBean.PicBean, BaseViewHolder> {


    private Context mContext;

    public ImagePostAdapter4(Context context) {
        // No list is passed here, so the adapter has no items until data is supplied.
        super(R.layout.item_technology_image,null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoadMoreCommentBean.DataBean.DetailBean.PicBean item) {
        // The stored context, the picture URL and this cell's image view are passed to the loader.
        GlideUtil.loadImg2(mContext, item.imgurl, helper.getView(R.id.iv_image));
    }

}
