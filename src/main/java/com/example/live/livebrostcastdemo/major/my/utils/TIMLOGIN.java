/*
 * Logs the app into Tencent's IM service (V2TIMManager) as either the signed-in user or a visitor,
 * with Constants.IsLogin deciding which id is used. A visitor with no stored id first gets one
 * through getTouristID, which saves it and then calls getTimSign. getTimSign asks the backend for
 * a signature, stores it in the static GenerateTestUserSig.SECRETKEY, and calls LoginTIM, which
 * hands that value to the SDK; LoginTIM therefore has to run after a signature has been stored.
 * The two static pending flags stop overlapping requests from any instance.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.TouristBean;
import com.example.live.livebrostcastdemo.bean.UserSigBean;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;
import com.example.live.livebrostcastdemo.tencentcloud.GenerateTestUserSig;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 登录TIM
 */
public class TIMLOGIN extends BasePresenter {

    private String TAG = "IMLOGIN";

    // Shared by every screen's instance: true while a signature request is in flight.
    private static volatile boolean sSigPending;
    // Shared by every screen's instance: true while a visitor id request is in flight.
    private static volatile boolean sVisitorPending;

    public TIMLOGIN(BaseView view) {
        super(view);
    }

    public void login(Activity activity) {
        if (!Constants.IsLogin) {
            // The visitor id is read from the "tokenFile" preferences under "visitorId", falling
            // back to the in-memory Constants.Tourist_id, so an id saved earlier by getTouristID
            // is picked up here.
            Constants.Tourist_id = (long) SPUtil.get(activity, "tokenFile", "visitorId", Constants.Tourist_id);
            Logger.d("" + Constants.Tourist_id);
            // Zero means no visitor id is known yet. A new one is fetched, and the signature
            // request then starts from that request's success callback rather than from here.
            if (Constants.Tourist_id == 0) {
                getTouristID(activity);
            } else {
                getTimSign("" + Constants.Tourist_id);
            }
        } else {
            getTimSign("" + Constants.UserId);
        }

    }

    /**
     * Only the LOGOUT status starts a request, and only when no signature request is in flight.
     * When already logged in or while a login is in progress, the call only logs, so repeated
     * calls do not start a second login.
     */
    public void getTimSign(String user_id) {
        switch (V2TIMManager.getInstance().getLoginStatus()) {
            case V2TIMManager.V2TIM_STATUS_LOGINED:
                Log.e(TAG, ">>>>>>已经登陆了");
                break;

            case V2TIMManager.V2TIM_STATUS_LOGOUT:
                Log.e(TAG, ">>>>>>无登录");
                if (sSigPending) {
                    break;
                }
                sSigPending = true;
                //2. 获取secretKey
                addDisposable(ApiRetrofit.getInstance().getApiService().getUserSig(user_id)
                        .doFinally(() -> sSigPending = false), new BaseObserver(mBaseView) {
                    @Override
                    public void onSuccess(String response) {
                        UserSigBean userSigBean = JSON.parseObject(response, UserSigBean.class);
                        GenerateTestUserSig.SECRETKEY = userSigBean.getData() + "";
                        LoginTIM();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
                break;

            case V2TIMManager.V2TIM_STATUS_LOGINING:
                Log.e(TAG, ">>>>>>登录中");
                break;
            default:
                break;
        }
    }

    /**
     * The id is chosen by the same IsLogin test as in login, so it matches the id the signature
     * was requested for as long as IsLogin has not changed in between. The SDK result is only
     * logged.
     */
    public void LoginTIM() {
        long userId = 0;
        if (!Constants.IsLogin) {
            userId = Constants.Tourist_id;
        } else {
            userId = Constants.UserId;
        }
        V2TIMManager.getInstance().login(userId + "", GenerateTestUserSig.SECRETKEY + "",
                new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, code + "登录失败" + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "登录成功");
                    }
                });

    }

    private void getTouristID(Activity activity) {
        // A call made while a visitor id request is in flight returns at once; the first request's
        // success callback still carries the login forward.
        if (sVisitorPending) {
            return;
        }
        sVisitorPending = true;
        addDisposable(ApiRetrofit.getInstance().getApiService().getTouristId()
                .doFinally(() -> sVisitorPending = false), new BaseObserver() {
            @Override
            public void onSuccess(String response) {
                TouristBean touristBean = JSON.parseObject(response, TouristBean.class);
                // The id is saved to preferences and Constants before the signature request, so
                // later login calls find a nonzero id instead of requesting a new one.
                SPUtil.put(activity, "tokenFile", "visitorId", touristBean.getData().getVisitorId());
                Constants.Tourist_id = touristBean.getData().getVisitorId();

                getTimSign("" + Constants.Tourist_id);

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
