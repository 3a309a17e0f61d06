/*
 * Lets the user pick photos into a grid and returns their paths to the caller. The adapter and
 * selImageList are created before the grid is set up, so both share the same list. Picks delivered
 * to getImageList are appended to selImageList for display, and their paths to mImgList. Pressing
 * the title bar's right button returns mImgList under the extra "pics" with RESULT_OK, but only
 * once at least one photo has been chosen.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralvefen.spring.R;
import com.ralvefen.spring.adapter.ImagePickerAdapter;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.constant.AppConstant;
import com.ralvefen.spring.utils.DoublePhotoActivity;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.widget.TitleBar;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加照片
 */
public class AddPhotoActivity extends DoublePhotoActivity {
    /**
     * The items the adapter shows; the same list instance is handed to the adapter and to
     * initRecycle.
     */
    private ArrayList<ImageItem> selImageList;
    @BindView(R.id.rcl)
    RecyclerView mRcl;
    @BindView(R.id.titleBar)
    TitleBar mTb;
    /**
     * Image paths in pick order, kept in step with selImageList and returned to the caller.
     */
    private List<String> mImgList=new ArrayList<>();
    private ImagePickerAdapter adapter;
    private String id;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_photo;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
        id = getIntent().getStringExtra("id");

        // Must run before initRecycle, which attaches the adapter, and before initOnClickListener,
        // which sets the adapter's item listener.
        initAdapter();
        mImgList = new ArrayList<>();
        initRecycle(mRcl, adapter, selImageList);
        initOnClickListener();
    }

    private boolean checkMsg(){
        // An empty list shows the add-picture hint and blocks the return.
        if (mImgList.size()<=0){
            showToast(getString(R.string.add_pic));
            return false;
        }
        return true;
    }

    private void initAdapter() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(mContext, selImageList, AppConstant.MAXIMGCOUNT);
    }

    /**
     * 初始化所有监听
     */
    private void initOnClickListener() {
        //保存所选图片并返回
        mTb.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkMsg()){
                    showToast(getString(R.string.add_success));
                    Intent intent=new Intent();
                    // The cast holds because mImgList is only ever assigned ArrayList instances in
                    // this class.
                    intent.putStringArrayListExtra("pics", (ArrayList<String>) mImgList);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        //重新选照片
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item type 10 tags this request so that getImageList routes the result back to
                // this grid; the last argument caps the number of images.
                getMultipleItem(adapter, selImageList, position, 10, AppConstant.MAXIMGCOUNT);
            }
        });
    }

    @Override
    public void getImageList(List<ImageItem> images, List<File> files, int selectItem, int itemType, boolean isPreview) {
        // Only multiple-selection results with item type 10 are handled; any other result is
        // ignored.
        switch (selectItem) {
            case SELECT_MULTIPLE:
                switch (itemType) {
                    case 10:
                        // A preview result replaces the whole selection, so both lists are cleared
                        // first; any other result is appended to the current picks.
                        if (isPreview) {
                            selImageList.clear();
                            mImgList.clear();
                        }
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                        //记录所选图片路径
                        for (ImageItem imageItem : images) {
                           mImgList.add(imageItem.path);
                        }
                        LogPlus.e("MultipleItem 多选图片数量 = " + files.size());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initRecycle(RecyclerView rcl, ImagePickerAdapter adapter, ArrayList<ImageItem> selImageList) {
        // The grid has AppConstant.MAXITEMIMGCOUNT columns. setHasFixedSize tells the RecyclerView
        // that its own size does not depend on the adapter's contents.
        rcl.setLayoutManager(new GridLayoutManager(mContext, AppConstant.MAXITEMIMGCOUNT));
        rcl.setHasFixedSize(true);
        rcl.setAdapter(adapter);
    }
}
