/*
 * Shows one information item: the id from the launching intent is sent to the detail request, and
 * the response fills the title, an HTML body, a four-column image grid and a formatted time. The
 * grid adapter is created in afterSetContentView before the request starts, so the response can
 * hand it images right away.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.ImageShowAdapter3;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.InfoDetailBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.widget.TitleBar;

public class HotSpotDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    WebView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView mRcl;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private ImageShowAdapter3 adapter;
    private String id;
    private InfoDetailBean.DataBean detailBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_hot_spot_detail;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        // Read from the "id" extra; if the extra is missing, id is null and is still passed to
        // infoDetail.
        id = getIntent().getStringExtra("id");
        initRecycler();
        initData();
    }

    private void initRecycler() {
        adapter = new ImageShowAdapter3(this);
        // Four images per row.
        mRcl.setLayoutManager(new GridLayoutManager(this, 4));
        mRcl.setAdapter(adapter);
    }

    private void initData() {
        ApiHelper.getInstance().infoDetail(id).subscribe(new NetObserver<InfoDetailBean>() {
            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(InfoDetailBean infoDetailBean) {
                // When data is null the views keep their layout defaults; errors only show a
                // toast.
                if (infoDetailBean.data != null) {
                    detailBean = infoDetailBean.data;
                    adapter.setNewData(detailBean.img);
                    tvTitle.setText(detailBean.title);
                    // The content is rendered as HTML in the WebView rather than shown as plain
                    // text.
                    tvContent.loadDataWithBaseURL(null, detailBean.content, "text/html", "utf-8", null);
                    // ctime arrives as a string and must hold a whole number, or Long.valueOf
                    // throws NumberFormatException.
                    long stamp = Long.valueOf(detailBean.ctime);
                    tvTime.setText(DateTimeUtil.timeStampToStr2(stamp));
                }

            }
        });
    }
}
