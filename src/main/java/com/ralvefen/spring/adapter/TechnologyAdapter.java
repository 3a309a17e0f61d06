/*
 * Binds forum post items into rows: title, tag, trimmed content, comment count, a date formatted
 * from the ctime timestamp, and a nested grid of the post's pictures.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.ForumListBean;
import com.ralvefen.spring.utils.DateTimeUtil;

public class TechnologyAdapter extends BaseQuickAdapter<ForumListBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private boolean isContent;

    public TechnologyAdapter(Context mContext,boolean isContent) {
        super(R.layout.item_technology_bbs, null);
        this.mContext = mContext;
        this.isContent = isContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_tag, item.tag);
        helper.setText(R.id.tv_content, item.content.trim());
        helper.setText(R.id.tv_num, item.comment_num);
        // ctime arrives as a string, and Long.valueOf throws NumberFormatException if it is not a
        // plain integer.
        long timestamp = Long.valueOf(item.ctime);
        String date = DateTimeUtil.timeStampToStr2(timestamp);
        helper.setText(R.id.tv_time,date);
        RecyclerView rv = helper.getView(R.id.rv_img);
        // Each bind gives the nested list a new four-column grid and a new ImagePostAdapter filled
        // with this item's pic list. A reused row therefore shows only the current post's images.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        ImagePostAdapter imagePostAdapter = new ImagePostAdapter(mContext);
        rv.setAdapter(imagePostAdapter);
        imagePostAdapter.setNewData(item.pic);
    }

}
