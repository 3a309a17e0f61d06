/*
 * Shows the pictures attached to a goods comment in GetinfoBean data, one per cell of the
 * item_image layout, loading each URL through GlideUtil.loadImg rather than the loadImg2 call its
 * sibling adapters use.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.http.gsonbean.GetinfoBean;
import com.ralvefen.spring.utils.glide.GlideUtil;

public class ImageShowAdapter extends BaseQuickAdapter<GetinfoBean.DataBean.GoodsCommentBean.PicBean, BaseViewHolder> {

    private static final String TAG = ImageShowAdapter.class.getSimpleName();

    public ImageShowAdapter(Context context) {
        super(R.layout.item_image,null);
        // No field is declared in this class, so this assigns the context field inherited from
        // BaseQuickAdapter, which convert then passes to the loader.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetinfoBean.DataBean.GoodsCommentBean.PicBean picBean) {
        // The cast hands loadImg the cell's view as an ImageView.
        GlideUtil.loadImg(mContext, picBean.imgurl, (ImageView) baseViewHolder.getView(R.id.iv_image));
    }


}
