/*
 * Turns each marquee data list into an ImageTextView, showing only the list's first string on the
 * view's first line.
 */
package com.ralvefen.spring.widget;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public class MyFactory extends MarqueeFactory<ImageTextView, List<String>> {

    private final LayoutInflater mInflater;

    public MyFactory(Context mContext) {
        super(mContext);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ImageTextView generateMarqueeItemView(List<String> data) {

        ImageTextView imageTextView = new ImageTextView(mContext);
        // An empty list throws here, and any elements after the first are ignored.
        imageTextView.setText1(data.get(0));
        return imageTextView;
    }
}
