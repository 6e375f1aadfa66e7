/*
 * Turns a payment answer into an Event whose first value is 100 on success or -1 for any other
 * errCode, with "pay" as the second. Answers of other command types post nothing. The api is built
 * with Constants.WxPayAppId, so that static must hold the paying screen's app id before the SDK
 * returns here. The activity finishes after each callback.
 */
package com.example.live.livebrostcastdemo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：结果以Event(code, "pay")交给支付页面，100成功，-1失败
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PayActivity / RechargeActivity store the app id they paid with
        mIwxapi = WXAPIFactory.createWXAPI(this, Constants.WxPayAppId);
        mIwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mIwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment answers are posted; any other type just closes the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A user cancel also gives -1, so the receiver cannot tell it from a failure.
            EventBus.getDefault().post(new Event<>(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? 100 : -1, "pay"));
        }
        finish();
    }
}
