/*
 * Shows the signed-in user's profile and links to the account screens. Each onResume fetches user
 * info and fills the round avatar, the blurred background, the name and the phone text. Tapping
 * the avatar opens PersonActivity for result code 1, and any name or image path it returns is
 * shown at once. The other rows open order, collection, coupon, message and settings screens, or
 * the dialer with the displayed number.
 */
package com.ralvefen.spring.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.activity.MessageActivity;
import com.ralvefen.spring.activity.MyCollectActivity;
import com.ralvefen.spring.activity.MyDiscountActivity;
import com.ralvefen.spring.activity.MyOrderActivity;
import com.ralvefen.spring.activity.PersonActivity;
import com.ralvefen.spring.activity.SettingActivity;
import com.ralvefen.spring.base.BaseFragment;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.UserInfoBean;
import com.ralvefen.spring.utils.glide.GlideUtil;
import com.ralvefen.spring.widget.TitleBar;

public class MineFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.rl_bg)
    ImageView mRlBg;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_myOrder)
    LinearLayout mLlMyOrder;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.ll_myNews)
    LinearLayout mLlMyNews;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.tv_validate)
    TextView mTvValidate;
    /**
     * name and path keep the last values PersonActivity returned.
     */
    private String name;
    private String path;

    @Override
    public void onCreateView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the profile whenever the user comes back from another
        // screen.
        getUserInfo();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private void getUserInfo() {
        ApiHelper.getInstance()
                 .getUserInfo()
                 .subscribe(new NetObserver<UserInfoBean>() {
                     @Override
                     protected void onError(ApiException ex) {
                         showToast(ex.getDisplayMessage());
                     }

                     @Override
                     public void onNext(UserInfoBean userInfoBean) {
                         // A response without data leaves the views as they were. A failure only
                         // shows a toast.
                         if (userInfoBean.data != null) {
                             loadAvatar(userInfoBean.data.headimg);
                             mTvName.setText(userInfoBean.data.nickname);
                             // The customer value is shown in the phone field, and the service row
                             // dials that displayed text.
                             mTvPhone.setText(userInfoBean.data.customer);
                         }
                     }
                 });
    }

    @OnClick({R.id.iv_face, R.id.ll_myOrder, R.id.ll_collect, R.id.ll_coupon, R.id.ll_myNews, R.id.ll_service, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_face:
                Intent intent = new Intent(getActivity(), PersonActivity.class);
                // Request code 1 is matched again in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_myOrder:
                //全部订单
                startActivity(MyOrderActivity.class);
                break;
            case R.id.ll_collect://我的收藏
                startActivity(MyCollectActivity.class);
                break;
            case R.id.ll_coupon://优惠券
                startActivity(MyDiscountActivity.class);
                break;
            case R.id.ll_myNews://我的消息
                startActivity(MessageActivity.class);
                break;
            case R.id.ll_service://联系客服
                // The number comes from the text currently shown. If the field shows 12345, the
                // URI is tel:12345. ACTION_DIAL opens the dialer with the number filled in but
                // does not place the call.
                Intent it = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+mTvPhone.getText().toString())  );
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                break;
            case R.id.ll_setting://设置
                startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * 加载头像
     *
     * @param path
     */
    private void loadAvatar(String path) {
        //glide加载头像
        GlideUtil.loadCircleImg(getActivity(), path, mIvFace);
        //glide加载虚化背景
        GlideUtil.loadBlur(getActivity(), path, mRlBg);
    }

    @Override
    public void onActivityResult(int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before onResume, so the getUserInfo fetch that follows may replace these local
        // values with the server's.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    name = data.getStringExtra("name");
                    path = data.getStringExtra("path");
                    // Each extra is applied on its own. Returning only a name updates the text and
                    // leaves the avatar unchanged.
                    if (name != null) {
                        mTvName.setText(name);
                    }
                    if (path != null) {
                        loadAvatar(path);
                    }
                }
                break;
        }
    }
}
