/*
 * Binds one product review per row: avatar, nickname, the time string as given, the score both as
 * text and as a StarBar mark, the product spec through the str_type format, and the review text.
 * Pictures go into a three-column grid served by its own ImageShowAdapter.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.EvaluateBean;
import com.ralvefen.spring.utils.glide.GlideUtil;
import com.ralvefen.spring.widget.CircleImageView;
import com.ralvefen.spring.widget.StarBar;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean.Evaluate, BaseViewHolder> {
    private static final String TAG = EvaluateAdapter.class.getSimpleName();

    public EvaluateAdapter(Context mContext) {
        super(R.layout.item_evaluate,null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.Evaluate evaluate) {
        // The avatar view is cast to CircleImageView, so circle_image in the layout must be one.
        GlideUtil.loadImg(mContext,evaluate.headimg, (CircleImageView) helper.getView(R.id.circle_image));
        // Each setText returns the helper, so the calls chain on one view holder.
        helper.setText(R.id.tv_mobile, evaluate.nickname)
                .setText(R.id.tv_time, evaluate.ctime)
                .setText(R.id.tv_mark, "" + evaluate.score)
                .setText(R.id.tv_type, mContext.getResources().getString(R.string.str_type, evaluate.productnum))
                .setText(R.id.tv_evaluate, evaluate.content);
        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(evaluate.score);
        // pic must be non-null. Rows with no pictures get no grid adapter, so a reused row does
        // not keep another review's pictures.
        if (evaluate.pic.size()>0) {
            RecyclerView rv = helper.getView(R.id.rv_image);
            // A new layout manager and adapter replace the ones this reused RecyclerView held
            // before.
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImageShowAdapter imageShowAdapter = new ImageShowAdapter(mContext);
            rv.setAdapter(imageShowAdapter);
            imageShowAdapter.setNewData(evaluate.pic);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_image)).setAdapter(null);
        }
    }
}
