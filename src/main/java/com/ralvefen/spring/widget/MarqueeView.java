package com.ralvefen.spring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 垂直滚动的跑马灯: shows the views of a MarqueeFactory one at a time, the next sliding up from below.
 */
public class MarqueeView extends ViewFlipper {

    private static final long ANIM_DURATION = 500;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        removeAllViews();
        for (View view : factory.getMarqueeViews()) {
            addView(view);
        }
        // With a single item there is nothing to flip to, so it stays still instead of sliding in
        // again on every interval.
        if (getChildCount() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
        } else {
            setInAnimation(null);
            setOutAnimation(null);
        }
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
