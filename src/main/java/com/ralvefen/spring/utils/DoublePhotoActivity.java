package com.ralvefen.spring.utils;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.ralvefen.spring.adapter.ImagePickerAdapter;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.constant.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that take or pick photos, through the system camera (into a file of the
 * app's cache) and the system picker (each picked image copied into such a file). The photos come
 * back through getImageList as ImageItems holding the file path:
 * a single pick (showSingleItem) with selectItem 120, a multiple pick (getMultipleItem) with
 * selectItem 121. isPreview is true when the list is the whole remaining selection after a
 * photo was deleted, false when it holds only the newly picked photos.
 */
public abstract class DoublePhotoActivity extends BaseActivity {
    protected static final int SELECT_SINGLE = 120;
    protected static final int SELECT_MULTIPLE = 121;
    /**
     * The FileProvider declared in the manifest for the camera's output file.
     */
    private static final String FILE_PROVIDER = ".fileprovider";

    private int mRequestCode = -1;
    private int mSelectItem;
    private int mItemType;
    private int mLimit;
    /**
     * The camera's output file while the camera is open; null while the picker is.
     */
    private File mCameraFile;

    public abstract void getImageList(List<ImageItem> images, List<File> files, int selectItem, int itemType, boolean isPreview);

    public void initRecycle(RecyclerView recyclerView, ImagePickerAdapter adapter, ArrayList<ImageItem> imageList) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, AppConstant.MAXITEMIMGCOUNT));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Takes or picks one photo. It comes back with selectItem 120 and the given itemType.
     */
    public void showSingleItem(int requestCode, int itemType) {
        chooseSource(requestCode, SELECT_SINGLE, itemType, 1);
    }

    /**
     * Handles a tap on the adapter's cell at position: the add cell (AppConstant.IMAGE_ITEM_ADD)
     * takes or picks up to maxCount - selected.size() photos; a photo offers to delete it.
     */
    public void getMultipleItem(ImagePickerAdapter adapter, final ArrayList<ImageItem> selected, final int position,
                                final int itemType, int maxCount) {
        if (position == AppConstant.IMAGE_ITEM_ADD) {
            chooseSource(AppConstant.REQUEST_CODE_SELECT, SELECT_MULTIPLE, itemType, maxCount - selected.size());
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("删除这张图片？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<ImageItem> remaining = new ArrayList<>(selected);
                        remaining.remove(position);
                        List<File> files = new ArrayList<>();
                        for (ImageItem item : remaining) {
                            files.add(new File(item.path));
                        }
                        getImageList(remaining, files, SELECT_MULTIPLE, itemType, true);
                    }
                })
                .show();
    }

    private void chooseSource(final int requestCode, final int selectItem, final int itemType, final int limit) {
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRequestCode = requestCode;
                        mSelectItem = selectItem;
                        mItemType = itemType;
                        mLimit = limit;
                        if (which == 0) {
                            openCamera();
                        } else {
                            openPicker();
                        }
                    }
                })
                .show();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            return;
        }
        mCameraFile = newPhotoFile();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + FILE_PROVIDER, mCameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app the write access to uri (the clip data carries it before API 21).
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, mRequestCode);
    }

    private void openPicker() {
        mCameraFile = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mLimit > 1);
        startActivityForResult(intent, mRequestCode);
    }

    private File newPhotoFile() {
        File dir = new File(getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + dir.list().length + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != mRequestCode) {
            return;
        }
        mRequestCode = -1;
        if (resultCode != RESULT_OK) {
            return;
        }
        List<File> files = new ArrayList<>();
        if (mCameraFile != null) {
            files.add(mCameraFile);
            mCameraFile = null;
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (files.size() == mLimit) {
                    break;
                }
                File file = toFile(uri);
                if (file != null) {
                    files.add(file);
                }
            }
        }
        if (files.isEmpty()) {
            return;
        }
        List<ImageItem> images = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            images.add(item);
        }
        getImageList(images, files, mSelectItem, mItemType, false);
    }

    /**
     * The picked image as a file: a file uri as it is, any other copied into the cache.
     */
    private File toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = newPhotoFile();
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file;
        } catch (IOException e) {
            showToast("图片读取失败");
            return null;
        }
    }
}
