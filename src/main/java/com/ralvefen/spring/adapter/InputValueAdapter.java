package com.ralvefen.spring.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.TypeValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The typed part of the category filter: a field for each attribute that has no values to choose
 * from (the others are in SelectValueAdapter). The typed texts are kept here by row.
 */
public class InputValueAdapter extends RecyclerView.Adapter<InputValueAdapter.ViewHolder> {
    private Context mContext;
    private List<TypeValueBean.DataBean> mDatas = new ArrayList<>();
    private String[] mTyped;

    public InputValueAdapter(Context context, List<TypeValueBean.DataBean> datas) {
        mContext = context;
        for (TypeValueBean.DataBean attr : datas) {
            if (attr.attrvalue == null || attr.attrvalue.size() == 0) {
                mDatas.add(attr);
            }
        }
        mTyped = new String[mDatas.size()];
    }

    /**
     * The typed values in SelectValueAdapter's form: "attrId:text" per attribute with a non-blank
     * text (trimmed), joined by ";". "" when nothing is typed.
     */
    public String values() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            String text = mTyped[i] == null ? "" : mTyped[i].trim();
            if (text.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(mDatas.get(i).id).append(":").append(text);
            }
        }
        return sb.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_input_value, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TypeValueBean.DataBean attr = mDatas.get(position);
        holder.tvName.setText(TextUtils.isEmpty(attr.unitname) ? attr.name : attr.name + "(" + attr.unitname + ")");
        // The row is unset while its old text is replaced, so that text is not stored for it.
        holder.row = RecyclerView.NO_POSITION;
        holder.etValue.setText(mTyped[position]);
        holder.row = position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etValue;
        int row = RecyclerView.NO_POSITION;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_input_name);
            etValue = itemView.findViewById(R.id.et_input_value);
            etValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (row >= 0) {
                        mTyped[row] = s.toString();
                    }
                }
            });
        }
    }
}
