/*
 * Shows a private copy of the picked images as cells, followed by one add cell until maxImgCount
 * is reached. The add cell's position is mImages.size(), and both binding and tap handling use
 * that to recognise it. New images go through setImages, which copies them and redraws every cell.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralvefen.spring.R;
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos, followed by an add cell while fewer than maxImgCount are picked. A tap on a
 * photo reports its position, a tap on the add cell reports AppConstant.IMAGE_ITEM_ADD.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by a copy in setImages, so it never holds the caller's list.
     */
    private List<ImageItem> mImages = new ArrayList<>();
    private int maxImgCount;
    private OnRecyclerViewItemClickListener mListener;

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    /**
     * Shows a copy of images: callers hand back the list they first passed in, so this adapter
     * never shares it.
     */
    public void setImages(List<ImageItem> images) {
        mImages = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * With 3 images, the add cell is at position 3. It exists only while getItemCount returns size
     * + 1.
     */
    private boolean isAddCell(int position) {
        return position == mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (isAddCell(position)) {
            holder.tvAdd.setVisibility(View.VISIBLE);
            // Cancels any pending load into this recycled view before blanking it, so a late photo
            // from an earlier bind cannot appear on the add cell.
            Glide.clear(holder.ivPicked);
            holder.ivPicked.setImageDrawable(null);
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            GlideUtil.loadImg2(mContext, mImages.get(position).path, holder.ivPicked);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAddCell is checked again at tap time against the current list. The listener
                // must be set, because it is called without a null check.
                mListener.onItemClick(v, isAddCell(position) ? AppConstant.IMAGE_ITEM_ADD : position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9 and 4 images there are 5 cells, and the last is the add cell. With 9
        // images there are 9 cells and no add cell.
        return mImages.size() < maxImgCount ? mImages.size() + 1 : mImages.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicked;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicked = itemView.findViewById(R.id.iv_picked);
            tvAdd = itemView.findViewById(R.id.tv_picker_add);
        }
    }
}
