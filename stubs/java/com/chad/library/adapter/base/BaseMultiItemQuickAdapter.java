// Stand-in for BRVAH's BaseMultiItemQuickAdapter: a BaseQuickAdapter whose rows take their view
// type from the item (MultiItemEntity.getItemType) and inflate the layout registered for that type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layoutByType = new SparseIntArray();
    private int fallbackLayout;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layoutByType.put(type, layoutResId);
    }

    /** The layout for item types that have none registered. */
    protected void setDefaultViewTypeLayout(int layoutResId) {
        fallbackLayout = layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    int rowLayout(int viewType) {
        int layout = layoutByType.get(viewType, fallbackLayout);
        if (layout == 0) {
            throw new IllegalStateException("no layout for item type " + viewType);
        }
        return layout;
    }
}
