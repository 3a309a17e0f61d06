/*
 * Lets the user give a star mark, write text and attach pictures for the id passed in the "id"
 * intent extra, then submit them as a comment. The star bar keeps score in step with the shown
 * mark. Taps on the image grid open the picker through the inherited getMultipleItem, and picker
 * results come back through getImageList. That method fills selImageList for display and mImgList
 * with the image paths. The commit button checks for a score and non-blank text before addComment
 * sends id, score, text and paths. On success it asks App to close CommentOrderDetailActivity and
 * then finishes itself.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.ImagePickerAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.utils.DoublePhotoActivity;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.widget.ContainsEmojiEditText;
import com.ralvefen.spring.widget.StarBar;
import com.ralvefen.spring.widget.TitleBar;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends DoublePhotoActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.tv_marks)
    TextView mTvMarks;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.et_comment)
    ContainsEmojiEditText mEtComment;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList;//当前选择的所有图片
    private String pic;
    /**
     * Text form of the star mark, taken from String.valueOf on a float, so a mark of 4 becomes
     * "4.0".
     */
    private String score;
    private String content;
    /**
     * Paths of the chosen images in the same order as selImageList. This is the list uploaded with
     * the comment.
     */
    private List<String> mImgList;
    private String id;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_comment;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        id = getIntent().getStringExtra("id");
        // Order matters here. initAdapter creates selImageList and the adapter that initRecycle
        // and initOnClickListener use, and mImgList must exist before any picker result arrives.
        initAdapter();
        mImgList = new ArrayList<>();
        initRecycle(mRcl, adapter, selImageList);
        initOnClickListener();
        setStarBar();
    }

    private void setStarBar() {
        // Reads the bar's current mark so score and the label agree even if the user never touches
        // the stars.
        score = String.valueOf(mStarBar.getStarMark());
        mTvMarks.setText(score);
        mStarBar.setIntegerMark(true);
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                mTvMarks.setText(String.valueOf(mark));
                score = String.valueOf(mark);
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (checkMsg()) {
                    addComment();
                }
                break;
        }
    }

    private boolean checkMsg() {
        boolean flag = false;
        // The text is trimmed, so input made only of spaces counts as empty and blocks submission.
        content = mEtComment.getText().toString().trim();

        if (TextUtils.isEmpty(score)) {
            showToast(getString(R.string.set_stars));
        } else if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.input_content));
        } else {
            flag = true;
        }

        return flag;
    }

    private void addComment() {
        ApiHelper.getInstance().orderComment(id, score, content, mImgList)
                .subscribe(new NetObserver<CommonBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        showToast(commonBean.msg);
                        // Both screens close only on success. On error they stay open, so the user
                        // can retry with the same input.
                        App.finishActivity(CommentOrderDetailActivity.class);
                        finish();
                    }
                });
    }

    private void initAdapter() {
        selImageList = new ArrayList<>();
        // The adapter is given AppConstant.MAXIMGCOUNT as its limit, the same count later passed
        // to getMultipleItem.
        adapter = new ImagePickerAdapter(mContext, selImageList, AppConstant.MAXIMGCOUNT);
    }

    private void initOnClickListener() {
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //打开选择,本次允许选择的数量
                getMultipleItem(adapter,selImageList,position, 10,AppConstant.MAXIMGCOUNT);
            }
        });
    }

    @Override
    public void getImageList(List<ImageItem> images, List<File> files, int selectItem, int itemType, boolean isPreview) {
        // Only selectItem SELECT_MULTIPLE with itemType 10 is handled. The 10 matches the value passed to
        // getMultipleItem in initOnClickListener. Any other combination is ignored.
        switch (selectItem){
            case SELECT_MULTIPLE:
                switch (itemType){
                    case 10://多选

                        // A preview result carries the whole kept selection, so both lists are
                        // cleared and rebuilt; other results are appended. Example: with 2 images
                        // chosen, picking 3 more gives 5 in each list, while a preview returning 4
                        // leaves exactly 4.
                        if (isPreview){//来自预览页面的数据
                            selImageList.clear();
                            mImgList.clear();
                        }
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                        for(ImageItem imageItem : images){
                            mImgList.add(imageItem.path);
                        }
                        // Logs the size of the files list that comes with the images.
                        LogPlus.e("MultipleItem 多选图片数量 = " + files.size());
                        break;
                }
                break;
        }
    }

    @Override
    public void initRecycle(RecyclerView recyclerView, ImagePickerAdapter adapter, ArrayList<ImageItem> imageList) {
        // The grid has AppConstant.MAXITEMIMGCOUNT columns. setHasFixedSize tells RecyclerView
        // that adapter changes do not alter its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, AppConstant.MAXITEMIMGCOUNT));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}
