/*
 * Loads one message, chosen by the "sid" string extra of the starting intent, and shows its title,
 * content and date. afterSetContentView reads the id before sending the request, and the response
 * fills the three text views.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.MessageDetailBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.widget.TitleBar;

//消息详情
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    private String sid;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        // The id must be read here, before getMessageDetail, which sends it unchanged; an intent
        // without the extra yields null.
        sid = getIntent().getStringExtra("sid");
        getMessageDetail();
    }

    private void getMessageDetail() {
        ApiHelper.getInstance().message_detail(sid).subscribe(new NetObserver<MessageDetailBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(MessageDetailBean messageDetailBean) {

                // A response without data leaves all three views as laid out.
                if (messageDetailBean.data != null) {
                    mTvTitle.setText(messageDetailBean.data.title);
                    mTvContent.setText(messageDetailBean.data.content);
                    // ctime is parsed as a decimal long; a non-numeric value makes Long.valueOf
                    // throw NumberFormatException.
                    long timeStamp = Long.valueOf(messageDetailBean.data.ctime);
                    String date = DateTimeUtil.timeStampToStr2(timeStamp);
                    mTvDate.setText(date);
                }
            }
        });
    }
}
