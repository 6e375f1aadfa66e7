/*
 * Binds a phone number through two requests. getCode wraps the number under the key "mobile" and
 * posts it to BindPhoneCode. BindPhone posts a caller-built map to BindPhoneNumber. Both replies
 * are parsed into MessageBean, but the code reply goes to onSuccess and the binding reply to
 * onSuccessBind, so the view can tell the two outcomes apart.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.BindNumberContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindNumberPresenter extends BasePresenter<BindNumberContract.View> implements BindNumberContract.Presenter {
    public BindNumberPresenter(BindNumberContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getCode(String phone) {
        // The body is built here rather than by the caller: a phone of "123" becomes the JSON
        // {"mobile":"123"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.BindPhoneCode(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                MessageBean bean = JSON.parseObject(result, MessageBean.class);
                mBaseView.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void BindPhone(HashMap<String, String> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The caller's map is sent as it is, with no key added or checked here.
        addDisposable(mApiServer.BindPhoneNumber(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                MessageBean bean = JSON.parseObject(result, MessageBean.class);
                mBaseView.onSuccessBind(bean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }
}
