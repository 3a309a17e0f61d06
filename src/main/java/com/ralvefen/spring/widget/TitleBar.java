/*
 * Builds a title bar in code with three TextViews. The title is centred across the full width,
 * with 64dp margins so it stays clear of the side items. A 48dp-high back item sits on the left
 * and a text action on the right. By default the back item finds the hosting Activity and calls
 * onBackPressed; leftExit replaces this with finish. Screens reach the right item through the
 * public rightText field and setRightOnClickListener.
 */
package com.ralvefen.spring.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.spring.R;

/**
 * 标题栏: a back item on the left, the title in the middle and an optional text action on the right.
 * Title, right text and the left item's visibility come from the tb_* attributes.
 */
public class TitleBar extends RelativeLayout {

    private TextView mLeftText;
    private TextView mTitleText;
    /**
     * Public so that screens can change the right item's text and visibility after creation.
     */
    public TextView rightText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = typedArray.getString(R.styleable.TitleBar_tb_title);
        String right = typedArray.getString(R.styleable.TitleBar_tb_right_text);
        // The back item is shown unless tb_left_visible is set to false.
        boolean leftVisible = typedArray.getBoolean(R.styleable.TitleBar_tb_left_visible, true);
        // All attributes are read before recycle; the TypedArray must not be used after it.
        typedArray.recycle();

        // Matches the 48dp height of the side items, so the bar is never shorter than they are.
        setMinimumHeight(dp(48));
        int side = dp(12);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setText(title);
        // The title spans the bar minus 64dp on each side, with its text centred. A long title is
        // cut with an ellipsis instead of running under the side items.
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        // The title is added first, so the side items added later draw over it.
        addView(mTitleText, titleParams);

        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(side, 0, side, 0);
        mLeftText.setText("<");
        mLeftText.setVisibility(leftVisible ? VISIBLE : GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftText, leftParams);
        // By default the back item acts as the back key of the screen that holds the bar.
        mLeftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks through context wrappers to the Activity. When none is found, a tap does
                // nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setPadding(side, 0, side, 0);
        rightText.setText(right);
        // Hidden until a right text is given, in XML or by the screen.
        rightText.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightParams);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /**
     * The back item finishes the given activity.
     */
    public void leftExit(final Activity activity) {
        mLeftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Peels off one wrapper per pass. A context that is not a ContextWrapper ends the loop
        // with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
