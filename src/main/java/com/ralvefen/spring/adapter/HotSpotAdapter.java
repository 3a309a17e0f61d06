/*
 * Binds a news row: the title, ctime turned into a date by DateTimeUtil.timeStampToStr2, and a
 * four-column grid of the item's images. It passes null to BaseQuickAdapter as the initial data.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.InfoListBean;
import com.ralvefen.spring.utils.DateTimeUtil;

public class HotSpotAdapter extends BaseQuickAdapter<InfoListBean.DataBean,BaseViewHolder> {
    private Context mContext;
    public HotSpotAdapter(Context mContext) {
        super(R.layout.item_hot_spot,null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.title);
        // Long.valueOf throws on a null or non-numeric ctime, so every item needs a numeric ctime.
        long timestamp=Long.valueOf(item.ctime);
        String date= DateTimeUtil.timeStampToStr2(timestamp);
        helper.setText(R.id.tv_time,date);
       RecyclerView rv = helper.getView(R.id.rv_hot_spot);
        // The grid is rebuilt with a fresh ImageShowAdapter2 on every bind, so a reused row shows
        // only this item's images.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        ImageShowAdapter2 imageShowAdapter = new ImageShowAdapter2(mContext);
        rv.setAdapter(imageShowAdapter);
        imageShowAdapter.setNewData(item.img);
    }
}
