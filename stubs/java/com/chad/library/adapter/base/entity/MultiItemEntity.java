// Stand-in for BRVAH's MultiItemEntity: an item that names its own view type for
// BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
