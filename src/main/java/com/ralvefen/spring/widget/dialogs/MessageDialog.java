/*
 * A dialog showing one message and one image that closes itself after a delay. The constructors
 * resolve string resources and fill in the default delay, onCreate binds the views, and it then
 * schedules the dismissal on the main thread.
 */
package com.ralvefen.spring.widget.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.spring.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MessageDialog extends Dialog {

    /**
     * Default lifetime in milliseconds, which is 2 seconds.
     */
    private static final long DEFAULT_DELAY = 2 * 1000;

    private String msg;
    private long delay = DEFAULT_DELAY;
    private int resId;

    public MessageDialog(@NonNull Context context, String msg, long delay, int resId) {
        super(context, R.style.Dialog_Base);
        this.msg = msg;
        this.delay = delay;
        this.resId = resId;
    }

    public MessageDialog(@NonNull Context context, String msg, int resId) {
        this(context, msg, DEFAULT_DELAY, resId);
    }

    public MessageDialog(@NonNull Context context, @StringRes int strRes, int resId) {
        // The string resource is resolved at construction, so later changes of locale do not
        // update the message.
        this(context, context.getResources().getString(strRes), DEFAULT_DELAY, resId);
    }

    public MessageDialog(@NonNull Context context, @StringRes int strRes, long delay, int resId) {
        this(context, context.getResources().getString(strRes), delay, resId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so they are filled here rather than in the
        // constructor.
        setContentView(R.layout.dialog_message);
        TextView tvMsg = findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        ImageView logoIv = findViewById(R.id.iv_logo);
        logoIv.setImageResource(resId);

        // The delay is counted from onCreate, so with the default the dialog closes about 2000 ms
        // after it is first shown. A delay of 0 closes it on the next main-thread turn.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delay, TimeUnit.MILLISECONDS);

    }
}
