/*
 * Shows the user's saved addresses in a RecyclerView, one row per entry, with name, phone, full
 * address, a default radio button and delete and edit actions. The list given to the constructor
 * is kept and changed in place when a row is deleted. Which row shows as default is kept in a
 * SparseBooleanArray keyed by position: it is seeded from is_default, replaced on each radio tap
 * and shifted on delete. Setting a default and deleting both call the server through ApiHelper and
 * show the reply message in a toast.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.EditAddressActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.AddressListBean;
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.utils.ToastUtil;

import java.util.List;

public class AddressManageAdapter  extends RecyclerView.Adapter<AddressManageAdapter.ViewHolder> {

    private List<AddressListBean.DataBean> mDatas;
    private Context mContext;
    /**
     * Scratch field that every bind overwrites; it holds only the last bound row's joined address.
     */
    private String addressDetail;
    /**
     * Maps row position to checked state; missing keys read as false, so only checked rows need
     * entries.
     */
    private SparseBooleanArray array = new SparseBooleanArray();


    public AddressManageAdapter(Context mContext, List<AddressListBean.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        // The server's default address starts checked.
        for (int i = 0; i < mDatas.size(); i++) {
            // Each entry marked "1" starts checked, even if there are several; any other value, or
            // null, leaves the row unchecked.
            if ("1".equals(mDatas.get(i).is_default)) {
                array.put(i, true);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_address_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        holder.mTvName.setText(mDatas.get(position).name);
        holder.mTvPhone.setText(mDatas.get(position).mobile);
        // The parts are joined with no separator, e.g. province A, city B, area C and address D
        // give "ABCD"; a null part shows as "null".
        addressDetail = mDatas.get(position).province + mDatas.get(position).city + mDatas.get(position)
                .area + mDatas.get(position).address;
        holder.mTvAddress.setText(addressDetail);

        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // position is the value captured at bind time; after a delete,
               // notifyItemRangeChanged rebinds the rows below so their listeners capture their
               // new positions.
               deleteAddress(mDatas.get(position).id,position);
            }
        });

        holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                // The whole DataBean goes as an extra, so it must be Serializable or Parcelable to
                // match a putExtra overload.
                intent.putExtra("address", mDatas.get(position));
                mContext.startActivity(intent);

            }
        });

        //监听选中改变的状态
        holder.mRbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                array.clear(); //清除所有改变的状态
                array.put(position, holder.mRbDefault.isChecked());//存入新的状态
                // The server is called only when the tap leaves the button checked; a tap that
                // leaves it unchecked just clears the local mark.
                if (holder.mRbDefault.isChecked()){
                    setDefault(mDatas.get(position).id);
                }
                // Rebinding every row redraws the other radio buttons as unchecked, because the
                // array now holds at most one entry.
                notifyDataSetChanged();
            }
        });
        // Applied on every bind from the array, so a recycled holder shows this row's state and
        // not the one it last showed.
        holder.mRbDefault.setChecked(array.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The result is only shown as a toast; the local checked mark is set before the request and
     * stays even if the request fails.
     */
    private void setDefault(String id) {
       ApiHelper.getInstance().setDefaultAddress(id).subscribe(new NetObserver<CommonBean>() {
           @Override
           protected void onError(ApiException ex) {
               ToastUtil.show(mContext,ex.getDisplayMessage());
           }

           @Override
           public void onNext(CommonBean commonBean) {
               ToastUtil.show(mContext,commonBean.msg);
           }
       });
    }

    private void deleteAddress(String id,final  int position) {
        ApiHelper.getInstance().deleteAddress(id).subscribe(new NetObserver<CommonBean>() {
            @Override
            protected void onError(ApiException ex) {
                ToastUtil.show(mContext,ex.getDisplayMessage());
            }

            @Override
            public void onNext(CommonBean commonBean) {
                ToastUtil.show(mContext,commonBean.msg);
                // The row is removed only after the server replies; on error the list and marks
                // are left as they were.
                mDatas.remove(position);
                // The checked marks move up with the rows below the removed one.
                for (int i = position; i < getItemCount(); i++) {
                    // Example: three rows with row 2 checked and row 0 deleted; the size becomes
                    // 2, key 0 takes key 1 (false) and key 1 takes key 2 (true), then key 2 is
                    // deleted, leaving row 1, the old row 2, checked.
                    array.put(i, array.get(i + 1));
                }
                array.delete(getItemCount());
                notifyItemRemoved(position);
                // The range change rebinds the rows that moved up, so their click listeners
                // capture the new positions.
                notifyItemRangeChanged(position,getItemCount());
            }
        });
    }

    /**
     * Finds each row view once when the holder is created, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        TextView mTvPhone;
        TextView mTvAddress;
        RadioButton mRbDefault;
        TextView mTvDelete;
        TextView mTvEdit;
        
        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mRbDefault = itemView.findViewById(R.id.rb_default);
            mTvDelete = itemView.findViewById(R.id.tv_delete);
            mTvEdit = itemView.findViewById(R.id.tv_edit);
        }
    }

}
