/*
 * Lists messages in a RecyclerView with a plain adapter: each row shows title, content, formatted
 * creation time and a read or unread icon chosen from the read flag. Tapping a row switches its
 * icon to the read image and opens MessageDetailActivity with the message id as the "sid" extra.
 * The list handed to the constructor is kept, not copied here, so the caller's later changes to it
 * show after the adapter is notified.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.MessageDetailActivity;
import com.ralvefen.spring.http.gsonbean.MessageBean;
import com.ralvefen.spring.utils.DateTimeUtil;

import java.util.List;

public class InformAdapter extends RecyclerView.Adapter<InformAdapter.ViewHolder> {
    private Context mContext;
    private List<MessageBean.DataBean> mDatas;
    /**
     * Both are scratch values overwritten on each bind, so they only ever hold the most recently
     * bound row's time.
     */
    private long timeStamp;//时间戳
    private String date;//时间

    public InformAdapter(Context context, List<MessageBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inform, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mTvTitle.setText(mDatas.get(position).title);
        holder.mTvContent.setText(mDatas.get(position).content);
        // ctime arrives as a string and must hold a whole number for Long.valueOf to parse it;
        // DateTimeUtil.timeStampToStr2 then formats it for display.
        timeStamp = Long.valueOf(mDatas.get(position).ctime);
        date = DateTimeUtil.timeStampToStr2(timeStamp);
        holder.mTvDate.setText(date);
        // Only a read value of exactly "1" shows the read icon; any other value shows the unread
        // one.
        if (mDatas.get(position).read.equals("1")) {
            holder.mIvStatus.setImageResource(R.mipmap.yidu);
        } else {
            holder.mIvStatus.setImageResource(R.mipmap.weidu);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this view's icon is switched; mDatas is not modified, so a later rebind
                // draws the icon from the item's read field again.
                holder.mIvStatus.setImageResource(R.mipmap.yidu);
                mContext.startActivity(new Intent(mContext, MessageDetailActivity.class).putExtra("sid", mDatas.get(position).id));
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvDate;
        ImageView mIvStatus;

        /**
         * Looks up the four row views once so every bind reuses them.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.content);
            mTvDate = itemView.findViewById(R.id.date);
            mIvStatus = itemView.findViewById(R.id.saw);
            mTvTitle = itemView.findViewById(R.id.title);
        }
    }

}
