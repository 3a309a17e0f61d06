/*
 * A vertical, centred, clickable layout that inflates an icon above a text line and styles both
 * from XML attributes. The constructor reads text size, colour, text, icon size, per-axis icon
 * width and height, bottom margin and icon resource, falling back to dimension resources. The
 * getters expose the inner views, and the setters only change the text.
 */
package com.ralvefen.spring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.spring.R;

public class IconTextView extends LinearLayout {

    private final ImageView mImage;
    private final TextView mText;

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Inflating with this as root attaches the icon and text views directly, so the
        // findViewById lookups below search only this layout's children.
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this, true);
        mImage = findViewById(R.id.image_view);
        mText = findViewById(R.id.text_view);

        // These resource defaults take effect only inside the attrs branch; with null attrs the
        // inflated layout's own sizes stay as they are.
        float textSize = getResources().getDimension(R.dimen.normal_26dp);
        float iconSize = getResources().getDimension(R.dimen.default_icon_size);

        if (attrs != null) {
            // 加载属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
            textSize = typedArray.getDimension(R.styleable.IconTextView_itv_b_textSize, textSize);
            // The dimension is already in pixels, so the pixel unit keeps it from being scaled a
            // second time.
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            mText.setTextColor(typedArray.getColor(R.styleable.IconTextView_itv_a_textColor, Color.BLACK)); // 默认黑色

            mText.setText(typedArray.getString(R.styleable.IconTextView_itv_c_text));

            // The general icon size is the fallback for each axis. An icon size of 48px with no
            // width or height gives 48x48, and adding a width of 60px gives 60x48.
            iconSize = typedArray.getDimension(R.styleable.IconTextView_itv_g_iconSize, iconSize);
            float imageWidth = typedArray.getDimension(R.styleable.IconTextView_itv_e_iconWidth, iconSize);
            float imageHeight = typedArray.getDimension(R.styleable.IconTextView_itv_f_iconHeight, iconSize);
            LayoutParams imageLayoutParams = (LayoutParams) mImage.getLayoutParams();
            // The cast truncates the size, so 47.6px becomes 47.
            imageLayoutParams.width = (int) imageWidth;
            imageLayoutParams.height = (int) imageHeight;
            float textMargin = typedArray.getDimension(R.styleable.IconTextView_itv_h_textMargin, getResources().getDimension(R.dimen.default_text_margin));
            // The margin sits under the icon, so it sets the gap between icon and text.
            imageLayoutParams.setMargins(0, 0, 0, (int) textMargin);

            // A resource id of 0 means no icon attribute was given, and the image the layout
            // inflated is kept.
            int imgRes = typedArray.getResourceId(R.styleable.IconTextView_itv_d_icon, 0);
            if (imgRes != 0) {
                mImage.setImageResource(imgRes);
            }

            // The TypedArray is recycled only after every attribute has been read.
            typedArray.recycle();
        }
    }

    public ImageView getImage() {
        return mImage;

    }

    public TextView getText() {
        return mText;
    }

    public String getTextString() {
        return mText.getText().toString();
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setText(int id) {
        mText.setText(id);
    }
}
