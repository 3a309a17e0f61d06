/*
 * Full address form: the user types name, phone, detail and postcode, picks province, city and
 * district from a three-level wheel picker, and ticks whether the address is the default. Save
 * runs checkMsg, which copies the fields into members and stops at the first missing one with a
 * toast. Only when every check passes does addAddress send those members to the server. The picker
 * writes its choice into mProvince, mCity and mArea, which checkMsg requires to be non-null, so
 * saving cannot succeed until a region has been picked.
 */
package com.ralvefen.spring.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.widget.TitleBar;
import com.ralvefen.spring.widget.dialogs.ResultDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTb;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.et_postcode)
    EditText mEtPostcode;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Null until the picker returns a province. The three region fields are set independently, so
     * a later pick overwrites only the levels it supplies.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String name;
    private String phone;
    private String code;
    private String detail;
    /**
     * "1" when the default box is ticked and null otherwise; sent as the last argument of
     * addAddress.
     */
    private String type;
    private boolean isDefault = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        App.addActivity(this);
    }

    @OnClick({R.id.tv_address, R.id.btn_save})
    public void onViewClicked(View view) {
        // tv_address opens the picker; btn_save saves only after checkMsg passes.
        switch (view.getId()) {
            case R.id.tv_address:
                showAddressPicker();
                break;
            case R.id.btn_save:
                if (checkMsg()) {
                    addAddress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查信息是否完整
     */
    private boolean checkMsg() {
        // Values are trimmed, so input made only of spaces counts as empty in the checks below.
        name = mEtName.getText().toString().trim();
        phone = mEtPhone.getText().toString().trim();
        code = mEtPostcode.getText().toString().trim();
        detail = mEtDetail.getText().toString().trim();
        // Recomputed on every save attempt, so the flag follows the box's current state.
        if (mCbDefault.isChecked()) {
            isDefault = true;
            type = "1";
        } else {
            isDefault = false;
            type = null;
        }

        // Checks run in a fixed order and only the first failure is reported. For example, an
        // empty name and an empty postcode show just the name hint.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.hint_input_name));
        } else if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.hint_input_phone));
        }  else if (TextUtils.isEmpty(detail)) {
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
     * 添加地址
     */
    private void addAddress() {
        // Sends the member values captured by the most recent checkMsg, so it must run right after
        // a passing check.
        ApiHelper.getInstance().addAddress(name, phone, mProvince, mCity, mArea, detail, code, type)
                .subscribe(new NetObserver<CommonBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // On success the server's message is shown as a toast and the success
                        // dialog opens as well.
                        showToast(commonBean.msg);
                        ResultDialog dialog = new ResultDialog(AddAddressActivity.this, R.mipmap.chenggong, getString(R.string.save_success));
                        dialog.show();
                    }
                });
    }

    /**
     * 显示地址选取器
     */
    private void showAddressPicker() {
        // The picker is a shared singleton, so its config and listener are set again each time
        // before it is shown.
        setConfig();
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                // A null bean leaves the previous value of that level in place.
                if (provinceBean != null) mProvince = provinceBean.getName();
                if (cityBean != null) mCity = cityBean.getName();
                if (districtBean != null) mArea = districtBean.getName();
                // The three names are joined with no separator for display.
                mTvAddress.setText(mProvince + mCity + mArea);
            }

            @Override
            public void onCancel() {

            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

    /**
     * 配置地址选择器信息
     */
    private void setConfig() {
        // Sets up province-city-district wheels, each cyclic, with five visible rows and a default
        // province, city and district. The custom row layout needs its text view id supplied
        // alongside it.
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title(" ")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#2A94FD")
                .confirmText(getString(R.string.sure))
                .confirmTextSize(18)
                .cancelTextColor("#999999")
                .cancelText(getString(R.string.cancel))
                .cancelTextSize(18)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("浙江省")
                .city("杭州市")
                .district("滨江区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCustomItemLayout(R.layout.item_address_picker)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();

        CityPickerView.getInstance().setConfig(cityConfig);
    }
}
