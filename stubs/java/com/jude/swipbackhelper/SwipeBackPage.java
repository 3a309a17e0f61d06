// Stand-in for jude's SwipeBackPage: wraps an activity's window content in a layer that lets a
// drag from the left edge pull the screen to the right and finishes the activity when the drag
// ends past a third of the width. It can be turned off (setSwipeBackEnable) or told not to take
// touches from the content for now (setDisallowInterceptTouchEvent), e.g. while a pager shows a
// page that swipes sideways itself.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackPage {

    final Activity activity;
    private SwipeBackLayout layout;
    private boolean enable = true;
    private boolean disallowIntercept;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /** Moves the window's content into the swipe layer, once. */
    void install() {
        if (layout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        layout = new SwipeBackLayout(activity);
        if (content != null) {
            decor.removeView(content);
            layout.addView(content);
        }
        decor.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        return this;
    }

    private class SwipeBackLayout extends FrameLayout {

        private final int touchSlop;
        private final float edgeSize;
        private float downX;
        private float downY;
        private boolean fromEdge;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            edgeSize = 24 * context.getResources().getDisplayMetrics().density;
        }

        private boolean active() {
            return enable && !disallowIntercept && getChildCount() > 0;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!active()) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    startDragIfSwiped(ev);
                    break;
                default:
                    break;
            }
            return dragging;
        }

        private void down(MotionEvent ev) {
            downX = ev.getX();
            downY = ev.getY();
            fromEdge = downX <= edgeSize;
            dragging = false;
        }

        private void startDragIfSwiped(MotionEvent ev) {
            float dx = ev.getX() - downX;
            if (fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!active()) {
                return false;
            }
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    return fromEdge;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        startDragIfSwiped(ev);
                    }
                    if (dragging) {
                        content.setTranslationX(Math.max(0, ev.getX() - downX));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean finish = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                            && ev.getX() - downX > getWidth() / 3f;
                    dragging = false;
                    // This stub finishes the activity at once on release, with no slide-out. The
                    // library's layout first animates the page off screen and only then finishes
                    // the activity.
                    if (finish) {
                        activity.finish();
                    } else {
                        content.setTranslationX(0);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
