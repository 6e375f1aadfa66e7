/*
 * Loads the account's binding information and submits third-party binding data through mApiServer.
 * Each reply string is parsed with fastjson into a typed bean and handed to the view, or the error
 * text goes to onError. Each request is handed to addDisposable together with a BaseObserver whose
 * onSuccess and onError callbacks deliver the outcome.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.BindInfoBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.AccountSecurityContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityContract.View> implements AccountSecurityContract.Presenter {
    public AccountSecurityPresenter(AccountSecurityContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getBindInfo() {
        // No request body is needed here; the parsed BindInfoBean reaches the view through
        // onSuccess.
        addDisposable(mApiServer.getBindInfo(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                BindInfoBean bindInfoBean = JSON.parseObject(result, BindInfoBean.class);
                mBaseView.onSuccess(bindInfoBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void setThirdParty(HashMap<String, String> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // Gson writes the map as one flat JSON object, so {a=1} becomes {"a":"1"}. It is sent with
        // a UTF-8 JSON media type, and HashMap gives no fixed key order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Unlike getBindInfo, this observer is built without the view argument. The reply is
        // parsed as a MessageBean and reported through onThirdParty rather than onSuccess.
        addDisposable(mApiServer.setThirdParty(body), new BaseObserver() {
            @Override
            public void onSuccess(String result) {
                MessageBean bean = JSON.parseObject(result, MessageBean.class);
                mBaseView.onThirdParty(bean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }
}
