/*
 * Callbacks for taps on a marquee's header and footer, each given a value of type E.
 */
package com.ralvefen.spring.widget;

import android.view.View;

public interface OnMarqueeClickListener<V extends View, E> {
    void onHeaderClick(E header);

    void onFooterClick(E footer);
}
