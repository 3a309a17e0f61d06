/*
 * Shows one forum post, loaded by the "id" extra, with its HTML content, images, tag, time and
 * comments, and lets the user post a comment with optional pictures. initRecycler runs before
 * initData because the network reply fills the adapters that initRecycler creates. Pictures come
 * from AddPhotoActivity through onActivityResult into pics. addComment sends them together with
 * the trimmed text, and a successful comment closes the screen.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.ImagePostAdapter2;
import com.ralvefen.spring.adapter.PostDetailAdapter;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.http.gsonbean.ForumDetailBean;
import com.ralvefen.spring.utils.DateTimeUtil;
import com.ralvefen.spring.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PostDetailActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches before it takes the picked pictures.
     */
    private static final int REQUEST_ADD_PHOTO = 0x01;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_title_tow)
    TextView tvTitle;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.id_addPic)
    ImageView mIvAddPic;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_nums)
    TextView mTvNums;
    @BindView(R.id.tv_forall)
    TextView mTvForall;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_content1)
    WebView tvContent1;

    private String id;
    private ForumDetailBean.DataBean.ForumDataBean forumData;
    private ImagePostAdapter2 imagePostAdapter;
    /**
     * Comments from the latest detail reply; after initData, both this field and list refer to the
     * same list object.
     */
    private List<ForumDetailBean.DataBean.CommentBean> mDatas = new ArrayList<>();
    private PostDetailAdapter postDetailAdapter;
    private String content;
    /**
     * Picture paths returned by AddPhotoActivity; the list is empty until a result arrives, and
     * each new result replaces it.
     */
    private List<String> pics = new ArrayList<>();
    private List<ForumDetailBean.DataBean.CommentBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        id = getIntent().getStringExtra("id");
        initRecycler();
        initData();
    }

    private void initRecycler() {
        // The image grid shows four pictures per row.
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        imagePostAdapter = new ImagePostAdapter2(this);
        postDetailAdapter = new PostDetailAdapter(this);
        rvImg.setAdapter(imagePostAdapter);
        rvComment.setAdapter(postDetailAdapter);
    }

    private void initData() {
        ApiHelper.getInstance().forumDetail(id)
                .subscribe(new NetObserver<ForumDetailBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());

                    }

                    @Override
                    public void onNext(ForumDetailBean forumDetailBean) {
                        // A reply without forumData leaves the screen empty, and no message is
                        // shown.
                        if (forumDetailBean.data.forumData != null) {
                            forumData = forumDetailBean.data.forumData;
                            list = forumDetailBean.data.comment;
                            mDatas = list;
                            initView();
                        }
                    }
                });
    }

    //对数据进行集中初始化
    private void initView() {
        tvTitle.setText(forumData.title);
        mTvTag.setText(forumData.tag);
        // The plain text view is hidden; the content is rendered as HTML in the WebView instead.
        tvContent.setVisibility(View.GONE);
        tvContent1.loadDataWithBaseURL(null, forumData.content, "text/html", "utf-8", null);
        tvNum.setText(forumData.comment_num);
        // With comment_num "5", the header reads the comment label followed by "(5)".
        mTvNums.setText(getString(R.string.comment_) + "(" + forumData.comment_num + ")");
        // ctime must be a numeric timestamp string, because Long.valueOf throws on anything else.
        long timestamp = Long.valueOf(forumData.ctime);
        String date = DateTimeUtil.timeStampToStr2(timestamp);
        tvTime.setText(date);
        imagePostAdapter.setNewData(forumData.pic);
        postDetailAdapter.setNewData(mDatas);

    }

    @OnClick({R.id.tv_forall, R.id.id_addPic, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forall:
                // The full comment list opens as a separate screen for the same post id.
                startActivity(new Intent(this, AllCommentActivity.class).putExtra("id", id));
                break;
            case R.id.id_addPic:
                Intent intent = new Intent(PostDetailActivity.this, AddPhotoActivity.class);
                startActivityForResult(intent, REQUEST_ADD_PHOTO);
                break;
            case R.id.btn_send:
                // The comment is sent only if checkMsg finds text that is not blank; checkMsg also
                // stores the trimmed text in content for addComment.
                if (checkMsg()) {
                    addComment();
                }
                break;
        }
    }

    private boolean checkMsg() {
        // Trimming makes input of only spaces count as empty.
        content = edtComment.getText().toString().trim();
        boolean flag = true;
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.input_content));
            flag = false;
        }
        return flag;
    }

    private void addComment() {
        // The loading dialog is dismissed on both the success path and the error path.
        showLoadingDialog();
        String type = "2";
        ApiHelper.getInstance().addComment(type, id, content, pics)
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        dismissLoadingDialog();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        dismissLoadingDialog();
                        showToast(commonBean.msg);
                        // The screen closes once the comment is accepted, so the new comment is
                        // never shown here.
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_PHOTO && resultCode == RESULT_OK) {
            // A new pick replaces earlier pictures instead of adding to them; a cancelled pick
            // keeps the previous list.
            pics = data.getStringArrayListExtra("pics");
        }
    }
}
