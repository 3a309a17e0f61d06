// Stand-in for TwinklingRefreshLayout: a FrameLayout around one content view (a list or scroll
// view). Pulling down while the content is at its top starts a refresh, pulling up while it is at
// its bottom starts a load-more (while enabled); each calls the RefreshListenerAdapter and shows a
// progress spinner until finishRefreshing()/finishLoadmore(). startRefresh() starts a refresh from
// code once the layout runs, so it reaches a listener that is set after the call.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    /** Pull distance, after damping, that starts a refresh or a load-more on release. */
    private final float triggerDistance;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int pull = NONE;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 48 * getResources().getDisplayMetrics().density;
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addSpinners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addSpinners();
    }

    /** The spinners go after the content so they draw above it. */
    private void addSpinners() {
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            applyOverScroll();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Whether the content shows its edge effect when scrolled past its ends. */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
        applyOverScroll();
    }

    private void applyOverScroll() {
        View content = content();
        if (content != null) {
            content.setOverScrollMode(enableOverScroll ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
        }
    }

    /** Starts a refresh once the layout runs, with the listener set by then. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                beginRefresh();
            }
        });
    }

    private void beginRefresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        listener.onRefresh(this);
    }

    private void beginLoadMore() {
        if (loadingMore || !enableLoadmore || listener == null) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishLoadmore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /** The direction a move of dy may start a pull in, or NONE. */
    private int pullFor(float dy) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return NONE;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            return PULL_UP;
        }
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullFor(ev.getY() - downY);
                break;
            default:
                break;
        }
        return pull != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == NONE) {
                    pull = pullFor(dy);
                }
                if (pull != NONE) {
                    // Half the finger's travel, and only in the pull's own direction.
                    offset = pull == PULL_DOWN ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    View content = content();
                    if (content != null) {
                        content.setTranslationY(offset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = pull;
                float distance = Math.abs(offset);
                pull = NONE;
                offset = 0;
                View content = content();
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= triggerDistance) {
                    if (released == PULL_DOWN) {
                        beginRefresh();
                    } else if (released == PULL_UP) {
                        beginLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
