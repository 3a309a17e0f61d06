/*
 * A two-line text row of fixed height whose header and footer areas forward taps to an optional
 * marquee click listener. The row is built in init, and the first line can come from an XML
 * attribute. Both lines can be read and written as strings.
 */
package com.ralvefen.spring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.spring.R;

public class ImageTextView extends LinearLayout {

    private TextView mTextView1;
    private TextView mTextView2;
    private Context mContext;
    private LinearLayout mHeader;
    private LinearLayout mFooter;

    /**
     * Stays null until setOnMarqueeClickListener is called, and taps before then are ignored.
     */
    private OnMarqueeClickListener mOnMarqueeClickListener;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);
        // Sets a match-parent width and a fixed height. When this view is inflated from XML, the
        // parent's generated params replace these.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.normal_88dp)));
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // With this as root the layout is attached, and the returned view is this row itself.
        View view = View.inflate(context, R.layout.img_text, this);
        mTextView1 = view.findViewById(R.id.img_native_text1);
        mTextView2 = view.findViewById(R.id.img_native_text2);
        mHeader = view.findViewById(R.id.ddd);
        mFooter = view.findViewById(R.id.eee);

        mHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMarqueeClickListener != null) {
                    // The row holds no data item, so null is passed as the header argument.
                    mOnMarqueeClickListener.onHeaderClick(null);
                }
            }
        });
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMarqueeClickListener != null) {
                    mOnMarqueeClickListener.onFooterClick(null);
                }
            }
        });

        // MyFactory uses the one-argument constructor, where attrs is null and no attribute value
        // is found, and it sets the first line afterwards.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        mTextView1.setText(typedArray.getString(R.styleable.ImageTextView_itv_text));

        typedArray.recycle();
    }


    public void setText1(String txt) {
        mTextView1.setText(txt);
    }

    public String getText1() {
        return mTextView1.getText().toString();
    }

    public void setText2(String txt) {
        mTextView2.setText(txt);
    }

    public String getText2() {
        return mTextView2.getText().toString();
    }


    public void setOnMarqueeClickListener(OnMarqueeClickListener listener) {
        this.mOnMarqueeClickListener = listener;
    }
}
