/*
 * Receives the answer to a login request: the SDK reads the launching intent, or a later one, in
 * handleIntent and calls back onReq or onResp. A successful SendAuth response posts its auth code
 * on the default EventBus under the key "WECHATLOGIN". A cancel or any other failure only shows a
 * toast. The activity finishes after either callback, so it never stays on screen.
 */
package com.example.live.livebrostcastdemo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权回调：把授权code以Event("WECHATLOGIN", code)交给等待的页面（登录、账号与安全）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mIwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The instance is reused for the new intent, so setIntent makes later getIntent() calls
        // see this one rather than the first.
        setIntent(intent);
        mIwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both checks are needed: an ERR_OK answer of another response type would fail the cast to
        // SendAuth.Resp.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new Event<>("WECHATLOGIN", ((SendAuth.Resp) baseResp).code));
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showToast("授权取消");
        } else {
            ToastUtils.showToast("授权失败");
        }
        // Reached on every branch, failures included.
        finish();
    }
}
