/*
 * Sends the login screen's network requests and turns the replies into view callbacks. Each method
 * builds a HashMap, serializes it to JSON with Gson, and wraps it in an OkHttp RequestBody typed
 * as UTF-8 JSON. It then passes the matching mApiServer call and a BaseObserver to addDisposable;
 * all three come from BasePresenter. On success the raw reply string is parsed with fastjson into
 * a MessageBean or LoginBean and handed to one view method chosen per request. Every failure goes
 * to mBaseView.onError, and only getCode calls showLoading before sending.
 */
package com.example.live.livebrostcastdemo.major.login.presenter;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LoginBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.LoginContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    /**
     * Requests a verification code for the phone number with a body such as {"mobile":"12345"}.
     * The reply arrives as a MessageBean through onSuccess, which LoginActivity uses to start its
     * resend countdown.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCode(String phone) {
        mBaseView.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", phone);
        String strJsonObject = new Gson().toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        addDisposable(mApiServer.getCode(body), new BaseObserver(mBaseView) {

            @Override
            public void onSuccess(String t) {
                // fastjson fills the MessageBean fields whose names match keys in the reply;
                // fields the reply lacks keep their default values.
                MessageBean messageBean = JSON.parseObject(t, MessageBean.class);
                mBaseView.onSuccess(messageBean);
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.onError(errorMsg);
            }

        });
    }

    /**
     * Posts the caller's map unchanged, so the caller decides every key; LoginActivity.login
     * supplies mobile, code and clientType. No loading indicator is shown for this request.
     */
    @Override
    public void MobileLogin(HashMap<String, String> map) {
        String strJsonObject = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        addDisposable(mApiServer.MobileLogin(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                LoginBean loginBean = JSON.parseObject(t, LoginBean.class);
                mBaseView.onSuccesslogin(loginBean);
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.onError(errorMsg);
            }
        });

    }

    /**
     * Exchanges an identity token for a login. The method always adds clientType ANDROID, so the
     * body has exactly two keys, and the resulting LoginBean goes to onReturnNumber.
     */
    @Override
    public void getNumber(String identityToken) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("clientType", "ANDROID");
        hashMap.put("identityToken", identityToken);
        String strJsonObject = new Gson().toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        addDisposable(mApiServer.getNumber(body), new BaseObserver(mBaseView) {

            @Override
            public void onSuccess(String t) {
                LoginBean messageBean = JSON.parseObject(t, LoginBean.class);
                mBaseView.onReturnNumber(messageBean);
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.onError(errorMsg);
            }
        });
    }

    /**
     * Sends the same two-key body as getNumber to a different endpoint and reports through
     * onWeChat. LoginActivity passes the text content of its WECHATLOGIN event as the token.
     */
    @Override
    public void WeChatLogin(String identityToken) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("clientType", "ANDROID");
        hashMap.put("identityToken", identityToken);
        String strJsonObject = new Gson().toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        addDisposable(mApiServer.WeChatLogin(body), new BaseObserver(mBaseView) {

            @Override
            public void onSuccess(String t) {
                LoginBean messageBean = JSON.parseObject(t, LoginBean.class);
                mBaseView.onWeChat(messageBean);
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.onError(errorMsg);
            }
        });
    }

    /**
     * Sends the QQ access token and openId together with clientType ANDROID, three keys in all,
     * and reports the parsed LoginBean through onQQLogin.
     */
    @Override
    public void getQQlogin(String accessToken, String openId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("clientType", "ANDROID");
        hashMap.put("accessToken", accessToken);
        hashMap.put("openId", openId);
        String strJsonObject = new Gson().toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        addDisposable(mApiServer.getQQLogin(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                LoginBean messageBean = JSON.parseObject(t, LoginBean.class);
                mBaseView.onQQLogin(messageBean);
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.onError(errorMsg);
            }
        });
    }

}
