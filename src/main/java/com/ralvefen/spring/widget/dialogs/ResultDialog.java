/*
 * A result dialog that shows an image and a line of text, set up entirely in its constructor.
 */
package com.ralvefen.spring.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.utils.DialogUtil;

/**
 * 显示图片和文字的结果对话框
 */

public class ResultDialog extends Dialog {

    ImageView mIv;
    TextView mTvContent;

    public ResultDialog(Context context, int id, String content) {
        super(context, R.style.transparentFrameWindowStyle);
        setContentView(R.layout.dialog_result);
        mIv = findViewById(R.id.iv);
        mTvContent = findViewById(R.id.tv_content);


        DialogUtil.adjustDialogLayout(this, true, false);

        // The id is applied as a background, so the drawable stretches to fill the view's bounds.
        mIv.setBackgroundResource(id);
        mTvContent.setText(content);

    }
}
