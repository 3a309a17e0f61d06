/*
 * Callback that receives the index of the newly selected tab.
 */
package com.ralvefen.spring.widget.alphatabs;

public interface OnTabChangedListner {
    public void onTabSelected(int tabIndex);
}
