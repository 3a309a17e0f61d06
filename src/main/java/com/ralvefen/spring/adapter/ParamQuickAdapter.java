/*
 * Lists parameter entries through a single view type mapped to item_param, showing each
 * parameter's name, its unit wrapped in parentheses and its value.
 */
package com.ralvefen.spring.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvefen.spring.R;
import com.ralvefen.spring.bean.ParamBean;

import java.util.List;

public class ParamQuickAdapter extends BaseMultiItemQuickAdapter<ParamBean.Param, BaseViewHolder> {
    public ParamQuickAdapter(List<ParamBean.Param> data) {
        super(data);
        // Items must report type 0, the only registered type, to receive this layout.
        addItemType(0, R.layout.item_param);
    }

    @Override
    protected void setDefaultViewTypeLayout(int layoutResId) {
        super.setDefaultViewTypeLayout(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ParamBean.Param param) {
        baseViewHolder
                .setText(R.id.name,param.name)
                .setText(R.id.unitname, "("+param.unitname+")")
                .setText(R.id.tv_wire_diameter,param.value);
    }
}
