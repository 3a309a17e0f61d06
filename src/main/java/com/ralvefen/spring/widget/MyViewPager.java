/*
 * A ViewPager whose intercept check catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the base class, logs them and carries on instead of
 * crashing.
 */
package com.ralvefen.spring.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * 拦截触摸事件时捕获异常的ViewPager
 */

public class MyViewPager extends ViewPager {
    private static final String TAG = "HackyViewPager";

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // It starts as false, so when the base call throws, the gesture is not intercepted and
        // goes on to the child views.
        boolean intercepted = false;
        try {
            intercepted = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, "hacky viewpager error2");
        }
        return intercepted;
    }
}
