/*
 * Binds one comment per row: avatar as a circle image, name, text, posting time and a four-column
 * grid of the comment's pictures. It passes null to BaseQuickAdapter as the initial data.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.LoadMoreCommentBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class AllCommentAdapter extends BaseQuickAdapter<LoadMoreCommentBean.DataBean.DetailBean, BaseViewHolder> {

    private Context mContext;
    public   AllCommentAdapter(Context mContext) {
        super(R.layout.item_post_detail,null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper,LoadMoreCommentBean.DataBean.DetailBean item) {
        GlideUtil.loadCircleImg(mContext,item.vip_headimg, helper.getView(R.id.circle_image));
        helper.setText(R.id.tv_mobile, item.vip_name);
        helper.setText(R.id.tv_evaluate, item.content);
        // ctime must be a numeric string; Long.valueOf throws NumberFormatException on null or
        // non-numeric text.
        long timestamp=Long.valueOf(item.ctime);
        String date= DateTimeUtil.timeStampToStr2(timestamp);
        helper.setText(R.id.tv_time,date);
        RecyclerView rv = helper.getView(R.id.rv_image);
        // A new layout manager and image adapter are created on every bind, so a reused row shows
        // only this comment's pictures.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        ImagePostAdapter4 imagePostAdapter = new ImagePostAdapter4(mContext);
        rv.setAdapter(imagePostAdapter);
        imagePostAdapter.setNewData(item.pic);
    }
}
