/*
 * Uses the same request pattern as the login presenter for RegisterContract views. A map is
 * serialized with Gson into a UTF-8 JSON RequestBody and sent through mApiServer via
 * addDisposable. The reply is parsed with fastjson and passed to one view callback, and failures
 * go to onError. getCode and MobileLogin match the login presenter's versions, and PasswordLogin
 * adds a password endpoint.
 */
package com.example.live.livebrostcastdemo.major.login.presenter;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LoginBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.RegisterContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    /**
     * Shows loading, then requests a code for the phone under the mobile key; the MessageBean
     * reply goes to onSuccess.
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
     * Sends the caller's map as is; nothing here checks which keys the map holds.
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
     * Posts the caller's map to the password endpoint but reports through the same onSuccesslogin
     * as MobileLogin. The view therefore cannot tell the two logins apart from the callback alone.
     */
    @Override
    public void PasswordLogin(HashMap<String, String> map) {
        String strJsonObject = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        addDisposable(mApiServer.PassWordLogin(body), new BaseObserver(mBaseView) {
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

}
