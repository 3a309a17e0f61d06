/*
 * Draws five stars and lets a touch set how many are filled. Each star is drawn in the empty
 * colour, then drawn again in the full colour, clipped to the part the mark covers. setStarMark
 * and touches both pass the mark through normalize, which keeps it in 0..5 and, in integer mode,
 * rounds it up. A touch turns its x position into a mark by the distance from one star's left edge
 * to the next. The listener hears only about changes that come from touches.
 */
package com.ralvefen.spring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分条: five stars filled up to the mark (0 to 5). A touch sets the mark; in integer mode the mark
 * is rounded up to whole stars, so touching any part of a star selects it.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;
    private static final int COLOR_FULL = 0xFFFFB400;

    /**
     * Only normalize writes this value, so it always lies between 0 and STAR_COUNT.
     */
    private float starMark = 0;
    /**
     * Read only by normalize, so switching the mode does not re-round a mark that is already set;
     * it applies from the next setStarMark or touch.
     */
    private boolean integerMark = false;
    private OnStarChangeListener onStarChangeListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mDefaultSize;
    private final int mSpacing;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultSize = dp(20);
        mSpacing = dp(4);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        starMark = normalize(mark);
        invalidate();
    }

    /**
     * Clamps first, then rounds up in integer mode: -1 gives 0, 7 gives 5, and 2.3 gives 2.3, or 3
     * in integer mode.
     */
    private float normalize(float mark) {
        if (mark < 0) {
            mark = 0;
        } else if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        return mark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is five default stars plus four gaps: 5 × 20dp + 4 × 4dp = 116dp wide
        // and 20dp high, plus padding. resolveSize lets an exact or at-most spec from the parent
        // override this.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mDefaultSize + (STAR_COUNT - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mDefaultSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The side of one star: the content height, narrowed if five stars would not fit the width.
     */
    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Divides what is left after the four gaps among five stars: a content width of 116dp
        // gives (116 - 16) / 5 = 20dp. Math.max stops padding larger than the view from giving a
        // negative size.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mSpacing) / (float) STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        // A view too small for any star draws nothing, and buildStar never gets a size of zero or
        // less.
        if (size <= 0) {
            return;
        }
        buildStar(size);
        // Centres the row vertically when the stars were narrowed to fit the width and are shorter
        // than the content height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mSpacing);
            canvas.save();
            canvas.translate(left, top);
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mStarPath, mPaint);
            // The part of this star covered by the mark: 1 for whole stars, a fraction for the last.
            float fill = Math.min(1f, starMark - i);
            // Stars past the mark get zero or less and stay empty. With a mark of 2.5, stars 0 and
            // 1 fill fully, star 2 fills to half its width, and stars 3 and 4 are skipped.
            if (fill > 0) {
                // The clip uses the translated coordinates of this star. restore below undoes both
                // the clip and the translation before the next star is drawn.
                canvas.clipRect(0, 0, size * fill, size);
                mPaint.setColor(COLOR_FULL);
                canvas.drawPath(mStarPath, mPaint);
            }
            canvas.restore();
        }
    }

    /**
     * A five-pointed star inside a size x size square, point up.
     */
    private void buildStar(float size) {
        mStarPath.reset();
        float cx = size / 2;
        float cy = size / 2;
        float outer = size / 2;
        // The inner corners sit at 40% of the outer radius; this ratio sets how thin the points
        // are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            float r = (i % 2 == 0) ? outer : inner;
            // Starts at -90°, the top point, and steps 36°, switching between outer and inner
            // radius, for ten corners.
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                float x = event.getX() - getPaddingLeft();
                float pitch = size + mSpacing;
                // The touch falls in the star or gap starting at index × pitch. With a 20px size
                // and 4px spacing, x = 30 gives index 1 and within (30 - 24) / 20 = 0.3, so the
                // mark is 1.3, or 2 in integer mode. A gap clamps within to 1, and positions past
                // the last star are clamped to 5 by normalize.
                int index = (int) Math.floor(x / pitch);
                float within = Math.max(0f, Math.min(1f, (x - index * pitch) / size));
                float mark = normalize(x <= 0 ? 0 : index + within);
                // Moves that keep the same mark neither redraw nor call the listener again.
                if (mark != starMark) {
                    starMark = mark;
                    invalidate();
                    if (onStarChangeListener != null) {
                        onStarChangeListener.onStarChange(starMark);
                    }
                }
                // The click is reported once, when the finger lifts, so click listeners and
                // accessibility still work on a view that consumes touches.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Returning true for DOWN is needed to receive the MOVE and UP events that follow.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
