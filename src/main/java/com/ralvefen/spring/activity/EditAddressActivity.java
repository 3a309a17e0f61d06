/*
 * Lets the user edit a saved delivery address, passed in the intent extra "address", and send the
 * changes to the server. initView copies the address into the inputs and seeds mProvince, mCity
 * and mArea; the city picker later overwrites them. Tapping save runs checkMsg, which reads the
 * trimmed inputs into fields. Only if every check passes does editAddress send those fields with
 * the region and the address id.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvefen.spring.R;
import com.ralvefen.spring.base.App;
import com.ralvefen.spring.base.BaseActivity;
import com.ralvefen.spring.http.api.ApiHelper;
import com.ralvefen.spring.http.api.NetObserver;
import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.gsonbean.AddressListBean;
import com.ralvefen.spring.http.gsonbean.EditAddressBean;
import com.ralvefen.spring.widget.TitleBar;
import com.ralvefen.spring.widget.dialogs.ResultDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.et_postcode)
    EditText mEtPostcode;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Trimmed form inputs. checkMsg sets them and editAddress reads them, so editAddress must run
     * only after a successful checkMsg.
     */
    private String name;
    private String phone;
    private String code;
    private String detail;

    /**
     * Address being edited: its id identifies the record in the request, and its fields give the
     * starting values.
     */
    private AddressListBean.DataBean address;

    /**
     * Region parts sent with the request; they start from the address and change when the picker
     * reports a selection.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);

        address = (AddressListBean.DataBean) getIntent().getSerializableExtra("address");
        initView();
    }

    @OnClick({R.id.tv_address, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                showAddressPicker();
                break;
            case R.id.btn_save:
                if (checkMsg()) {
                    editAddress();
                }
                break;
        }
    }

    private void initView() {
        mEtName.setText(address.name);
        mEtPhone.setText(address.mobile);
        mEtDetail.setText(address.address);
        // The postcode input is filled from the address's office value and is sent back as code.
        mEtPostcode.setText(address.office);

        mProvince = address.province;
        mCity = address.city;
        mArea = address.area;
        // The region text is shown only when all three parts are present. The parts are joined
        // with no separator, so "A", "B", "C" shows as "ABC".
        if (mProvince != null && mCity != null && mArea != null) {
            mTvAddress.setText(mProvince + mCity + mArea);
        }
    }

    /**
     * 编辑地址
     */
    private void editAddress() {
        String type = "2";
        // Sends the fixed type "2" with the address id, the checked inputs and the current region.
        ApiHelper.getInstance().editAddress(address.id, type, name, phone, mProvince, mCity, mArea,
                detail, code)
                .subscribe(new NetObserver<EditAddressBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(EditAddressBean editAddressBean) {
                        // On success the server's msg is shown as a toast and a result dialog
                        // appears; the activity stays open.
                        showToast(editAddressBean.msg);
                        ResultDialog dialog = new ResultDialog(EditAddressActivity.this,
                                R.mipmap.chenggong, getString(R.string.save_success));
                        dialog.show();
                    }
                });
    }

    /**
     * 校验信息
     */
    private boolean checkMsg() {
        name = mEtName.getText().toString().trim();
        phone = mEtPhone.getText().toString().trim();
        code = mEtPostcode.getText().toString().trim();
        detail = mEtDetail.getText().toString().trim();

        // Checks run in this order and stop at the first failure, which shows its own hint and
        // returns false. For example, an empty name with an empty phone shows only the name hint.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.hint_input_name));
        } else if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.hint_input_phone));
        } else if (TextUtils.isEmpty(detail)) {
            showToast(getString(R.string.hint_input_address));
        } else if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.hint_input_code));
        } else if (mProvince == null || mCity == null || mArea == null) {
            showToast(getString(R.string.hint_input_shouhuo));
        } else {
            return true;
        }
        return false;
    }

    /**
     * 显示地址选择器
     */
    private void showAddressPicker() {
        // The configuration is applied to the shared picker instance before it is shown, so every
        // opening uses these settings.
        setConfig();
        // The listener is set again on each opening and replaces the previous one on the shared
        // instance.
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A null part keeps its earlier value, so a selection without a district keeps the
                // old district.
                if (province != null) {
                    mProvince = province.getName();
                }
                if (city != null) {
                    mCity = city.getName();
                }
                if (district != null) {
                    mArea = district.getName();
                }

                mTvAddress.setText(mProvince + mCity + mArea);
            }

            // Cancelling leaves the region unchanged.
            @Override
            public void onCancel() {
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

    /**
     * 配置地址选择器
     */
    private void setConfig() {
        // Configures three cyclic wheels for province, city and district with five rows visible,
        // preselecting the default region given below; the title is a single space.
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title(" ")//标题
                .titleBackgroundColor("#ffffff")//标题栏背景色
                .confirTextColor("#2A94FD")//确认按钮文字颜色
                .confirmText(getString(R.string.sure))//确认按钮文字
                .confirmTextSize(18)//确认按钮字体大小
                .cancelTextColor("#999999")//取消按钮文字颜色
                .cancelText(getString(R.string.cancel))//取消按钮文字
                .cancelTextSize(18)//取消按钮字体大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类型：省市区
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(5)//显示item的数量
                .province("浙江省")//默认显示的省份
                .city("杭州市")//默认显示省份下面的城市
                .district("滨江区")//默认显示省市下面的区县数据
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_address_picker)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        CityPickerView.getInstance().setConfig(cityConfig);
    }

}
