/*
 * An app update prompt that shows a title, details, a version and a size. Cancel closes it, and
 * update runs the caller's callback and then closes it. Everything is set up in the constructor,
 * and the callback is read only when the update button is clicked.
 */
package com.ralvefen.spring.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvefen.spring.R;
import com.ralvefen.spring.utils.DialogUtil;

/**
 * App更新dialog
 */

public class UpdateDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.bt_update)
    Button mBtUpdate;

    private String title;
    private String content;
    private String edition;
    private String size;
    private OnCallBack onCallBack;

    public UpdateDialog(Context context, String title, String content, String edition, String size) {
        super(context, R.style.transparentFrameWindowStyle);
        // The content must be set before ButterKnife.bind, because binding looks the annotated
        // views up in this layout.
        setContentView(R.layout.dialog_update);

        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.CENTER);  // 设置在中间
        ButterKnife.bind(this);
        this.title = title;
        this.content = content;
        this.edition = edition;
        this.size = size;
        mTvTitle.setText(title);
        mTvInfo.setText(content);
        // The label is the resource text followed by the raw edition string, with no separator
        // added.
        mTvVersion.setText(context.getString(R.string.version) + edition);
        mTvSize.setText(context.getString(R.string.sizes) + size);

        mBtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the update button does nothing and the dialog stays open.
                // Otherwise sure() runs before the dialog is dismissed.
                if (onCallBack != null) {
                    onCallBack.sure();
                    dismiss();
                }
            }
        });

    }

    /**
     * The callback can be set any time after construction, because the click handler reads the
     * field at click time.
     */
    public void setOnCallBackListener(OnCallBack callBack) {
        this.onCallBack = callBack;
    }

    public interface OnCallBack {
        void sure();
    }
}
