/*
 * Shows the images of one forum list entry, one per cell of the shared image layout, loading each
 * URL through GlideUtil.loadImg2 into the cell's image view.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.ForumListBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class ImagePostAdapter extends BaseQuickAdapter<ForumListBean.DataBean.ImgBean, BaseViewHolder> {


    private Context mContext;

    public ImagePostAdapter(Context context) {
        // No initial list is passed, so the adapter starts without items until data is supplied
        // later.
        super(R.layout.item_technology_image,null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumListBean.DataBean.ImgBean item) {
        // The context from the constructor is handed to the loader on every bind.
        GlideUtil.loadImg2(mContext, item.imgurl, helper.getView(R.id.iv_image));
    }

}
