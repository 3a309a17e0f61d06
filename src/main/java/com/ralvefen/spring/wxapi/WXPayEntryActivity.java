/*
 * Receives results from the WeChat SDK. handleIntent passes the intent to onReq or onResp on this
 * activity. Only pay responses are turned into a DataEvent on the default EventBus, and the
 * activity finishes after every response.
 */
package com.ralvefen.spring.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvefen.spring.base.App;
import com.ralvefen.spring.bean.DataEvent;
import com.ralvefen.spring.constant.AppConstant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat calls back with a pay result. The result goes on as a DataEvent
 * (AppConstant.PAY_SUCCESS, PAY_FAILURE or PAY_CANCEL) to the screen that asked to pay, and this
 * one closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent is not one the SDK can handle, onResp is never called, so the activity
        // closes here instead of staying open empty.
        if (!App.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent returns the latest one when the activity is
        // reused.
        setIntent(intent);
        App.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types post nothing, but the activity still finishes below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int status;
            // Success and user cancel get their own status codes; every other error code counts as
            // a failure.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                status = AppConstant.PAY_SUCCESS;
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                status = AppConstant.PAY_CANCEL;
            } else {
                status = AppConstant.PAY_FAILURE;
            }
            EventBus.getDefault().post(new DataEvent(status));
        }
        finish();
    }
}
