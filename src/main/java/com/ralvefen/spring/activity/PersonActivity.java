/*
 * Shows and edits the user's profile: avatar, nickname and sex, with a link to address management.
 * getInfo reloads the profile on every onStart, so coming back from the name editor or the address
 * screen refreshes the fields. Picked images come back through DoublePhotoActivity's getImageList
 * callback, which uploads the avatar. Sex is chosen in a two-item dialog and sent at once. On
 * back, the picked avatar path and the edited name are returned to the caller as the result.
 */
package com.ralvefen.spring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.PersonInfoBean;
import com.ralvefen.spring.utils.DoublePhotoActivity;
import com.ralvefen.spring.utils.glide.transform.CircleTransform;
import com.ralvefen.spring.widget.TitleBar;
import com.ralvefen.spring.widget.dialogs.SelectDialog;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//个人资料
public class PersonActivity extends DoublePhotoActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.rl_face)
    RelativeLayout mRlFace;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    /**
     * Set only from EditNameActivity's result, and null unless a name edit returned RESULT_OK
     * during this visit.
     */
    private String name;
    private ImageItem image;
    /**
     * Local path of the last picked avatar; it is shown after upload and returned in
     * onBackPressed, and is null if none was picked.
     */
    private String path;
    /**
     * Field code sent with each edit: "1" for the avatar, "3" for sex.
     */
    private String type;
    /**
     * "1" for the first dialog item and "2" for the second; editSex maps these back to the label
     * text.
     */
    private String sex;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_person;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only on creation, so each return to this screen refetches
        // the profile.
        getInfo();
    }


    @OnClick({R.id.rl_face, R.id.rl_name, R.id.rl_sex, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_face:
                showSingleItem(21, 0);
                break;
            case R.id.rl_name:
                Intent intent = new Intent(this, EditNameActivity.class);
                // Request code 2 is the one onActivityResult checks before it reads the new name.
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_sex:
                showGenderDialog();
                break;
            case R.id.rl_address:
                startActivity(AddressManageActivity.class);
                break;
        }
    }

    @Override
    public void getImageList(List<ImageItem> images, List<File> files, int selectItem, int itemType, boolean isPreview) {
        // Only a single pick with itemType 0 is handled, and that is the avatar; other selections
        // are ignored.
        switch (selectItem) {
            case SELECT_SINGLE:
                switch (itemType) {
                    case 0:
                        // Only the first image is used; an empty list would throw
                        // IndexOutOfBoundsException here.
                        image = images.get(0);
                        path = image.path;
                        editAvatar();
                        break;
                }
                break;
        }
    }

    private void loadAvatar(String path) {
        // The image is cropped to a circle with no animation, so the new avatar replaces the old
        // one in place.
        Glide.with(this).load(path)
                .dontAnimate()
                .transform(new BitmapTransformation[]{new CircleTransform(getActivity())})
                .into(mIvFace);
    }

    //显示性别的dialog
    private void showGenderDialog() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.dialog_item_man));
        list.add(getString(R.string.dialog_item_woman));
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order in which the two labels were added to the list: 0 is
                // man and 1 is woman.
                switch (position) {
                    case 0:
                        sex = "1";
                        editSex();
                        break;
                    case 1:
                        sex = "2";
                        editSex();
                        break;
                    default:
                        break;
                }
            }
        }, list);
        dialog.show();
    }

    //编辑性别
    private void editSex() {
        type = "3";
        ApiHelper.getInstance().edit_sex(type, sex)
                .subscribe(new NetObserver<PersonInfoBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PersonInfoBean personInfoBean) {
                        showToast(getString(R.string.edit_success));
                        // The label is set from the local choice, not from the reply body.
                        if (sex.equals("1")) {
                            mTvSex.setText("男");
                        } else if (sex.equals("2")) {
                            mTvSex.setText("女");
                        }
                    }
                });
    }

    //修改头像
    private void editAvatar() {
        type = "1";
        ApiHelper.getInstance().edit_avatar(type, path)
                .subscribe(new NetObserver<PersonInfoBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());

                    }

                    @Override
                    public void onNext(PersonInfoBean personInfoBean) {
                        showToast(getString(R.string.edit_success));
                        // After a successful upload the local file is shown, not an address taken
                        // from the reply.
                        loadAvatar(path);
                    }
                });
    }

    //获取个人信息
    private void getInfo() {
        ApiHelper.getInstance().get_info()
                .subscribe(new NetObserver<PersonInfoBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PersonInfoBean personInfoBean) {
                        loadAvatar(personInfoBean.data.headimg);
                        mTvName.setText(personInfoBean.data.nickname);
                        // sex is shown exactly as the server sends it, while editSex writes the
                        // words 男 or 女 itself.
                        mTvSex.setText(personInfoBean.data.sex);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for a successful result with request code 2, so a cancelled edit
        // leaves name unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            name = data.getStringExtra("name");
        }
    }

    @Override
    public void onBackPressed() {
        // Both extras can be null when nothing changed during this visit; RESULT_OK is set in
        // every case.
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

}
