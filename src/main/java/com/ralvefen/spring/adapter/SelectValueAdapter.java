/*
 * Keeps only the attributes whose attrvalue list is non-empty, and shows one row per attribute
 * with a check box for each value. The check state lives in each AttrvalueBean's isSelected rather
 * than in the views, so it survives recycling and is what getSelectedValue reads. The beans are
 * the caller's own objects, so the caller sees the selections too.
 */
package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.TypeValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen part of the category filter: one row per attribute that has values to choose from,
 * with a check box per value. Checking a value sets its isSelected. Attributes without values are
 * typed in InputValueAdapter instead.
 */
public class SelectValueAdapter extends RecyclerView.Adapter<SelectValueAdapter.ViewHolder> {
    private Context mContext;
    private List<TypeValueBean.DataBean> mDatas = new ArrayList<>();

    public SelectValueAdapter(Context context, List<TypeValueBean.DataBean> datas) {
        mContext = context;
        for (TypeValueBean.DataBean attr : datas) {
            // Attributes with a null or empty value list are left out; InputValueAdapter keeps
            // exactly those.
            if (attr.attrvalue != null && attr.attrvalue.size() > 0) {
                mDatas.add(attr);
            }
        }
    }

    /**
     * The chosen values as getbyattr's arraystr reads them: "attrId:value,value" per attribute
     * with at least one value checked, the attributes joined by ";". "" when nothing is checked.
     */
    public String getSelectedValue() {
        StringBuilder sb = new StringBuilder();
        for (TypeValueBean.DataBean attr : mDatas) {
            StringBuilder values = new StringBuilder();
            // Example: attribute 5 with "red" and "blue" checked and attribute 8 with "L" checked
            // give "5:red,blue;8:L". An attribute with nothing checked adds neither text nor a
            // separator.
            for (TypeValueBean.DataBean.AttrvalueBean value : attr.attrvalue) {
                if (value.isSelected) {
                    if (values.length() > 0) {
                        values.append(",");
                    }
                    values.append(value.value);
                }
            }
            if (values.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(attr.id).append(":").append(values);
            }
        }
        return sb.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_value, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TypeValueBean.DataBean attr = mDatas.get(position);
        holder.tvName.setText(attr.name);
        // Check boxes left from the holder's previous attribute are removed first, so a recycled
        // row does not show old values.
        holder.llValues.removeAllViews();
        for (final TypeValueBean.DataBean.AttrvalueBean value : attr.attrvalue) {
            CheckBox checkBox = new CheckBox(mContext);
            checkBox.setText(value.value);
            // The state is set before the listener is attached, so restoring the saved state does
            // not fire it.
            checkBox.setChecked(value.isSelected);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes straight into the bean, so the choice is kept when the row scrolls
                    // away, and the next bind rebuilds it from isSelected.
                    value.isSelected = isChecked;
                }
            });
            holder.llValues.addView(checkBox);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llValues;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_attr_name);
            llValues = itemView.findViewById(R.id.ll_attr_values);
        }
    }
}
