/*
 * Shows the pictures of one forum comment, one per image cell; PostDetailAdapter creates one of
 * these for each comment row and lays it out as a four-column grid.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.ForumDetailBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class ImagePostAdapter3 extends BaseQuickAdapter<ForumDetailBean.DataBean.CommentBean.PicBean, BaseViewHolder> {


    private Context mContext;

    public ImagePostAdapter3(Context context) {
        // Starts with no list; PostDetailAdapter fills it with setNewData after attaching it.
        super(R.layout.item_technology_image,null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumDetailBean.DataBean.CommentBean.PicBean item) {
        // Each picture's URL goes to GlideUtil.loadImg2 together with the stored context.
        GlideUtil.loadImg2(mContext, item.imgurl, helper.getView(R.id.iv_image));
    }

}
