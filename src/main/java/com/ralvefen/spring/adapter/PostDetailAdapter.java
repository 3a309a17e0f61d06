/*
 * Binds the comments of a forum post detail: commenter avatar as a circle, name, text and
 * formatted time, then a nested four-column grid of the comment's pictures through
 * ImagePostAdapter3.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.ForumDetailBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class PostDetailAdapter extends BaseQuickAdapter<ForumDetailBean.DataBean.CommentBean, BaseViewHolder> {

    private Context mContext;

    public PostDetailAdapter(Context context) {
        // Starts with no list, so comments arrive later through the adapter's data-setting calls.
        super(R.layout.item_post_detail, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumDetailBean.DataBean.CommentBean item) {
        GlideUtil.loadCircleImg(mContext, item.vip_headimg, helper.getView(R.id.circle_image));
        helper.setText(R.id.tv_mobile, item.vip_name);
        helper.setText(R.id.tv_evaluate, item.content);

        // ctime must hold a whole number for Long.valueOf to parse it before
        // DateTimeUtil.timeStampToStr2 formats it.
        long timestamp = Long.valueOf(item.ctime);
        String date = DateTimeUtil.timeStampToStr2(timestamp);
        helper.setText(R.id.tv_time, date);
        RecyclerView rv = helper.getView(R.id.rv_image);
        // A new grid manager and image adapter are created on every bind, so the grid shows only
        // this comment's pictures, which setNewData hands to the inner adapter.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        ImagePostAdapter3 imagePostAdapter = new ImagePostAdapter3(mContext);
        rv.setAdapter(imagePostAdapter);
        imagePostAdapter.setNewData(item.pic);
    }
}
