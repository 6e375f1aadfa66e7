/*
 * Saves and loads live-room settings. AddLiving posts the caller's map as JSON and reports a
 * MessageBean through onSuccess. LoadSetting fetches the stored settings as a
 * LivingSettingLoadBean for onSuccessLoad. Only AddLiving shows a loading indicator, and errors
 * from both go to onError.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LivingSettingLoadBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.BroadCastSettingContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BroadCastSettingPresenter extends BasePresenter<BroadCastSettingContract.View> implements BroadCastSettingContract.Presenter {
    public BroadCastSettingPresenter(BroadCastSettingContract.View baseView) {
        super(baseView);
    }

    @Override
    public void AddLiving(HashMap<String, String> map) {
        // The indicator is lowered in both callbacks: after delivering the result on success, and
        // before reporting the message on failure.
        mBaseView.showLoading();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // Gson writes the map as one flat JSON object with string values, e.g. {k=v} as {"k":"v"},
        // sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getAddLiving(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                MessageBean bean = JSON.parseObject(result, MessageBean.class);
                mBaseView.onSuccess(bean);
                mBaseView.hideLoading();

            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });


    }

    @Override
    public void LoadSetting() {
        // The settings are loaded with no request body and no loading indicator, and this observer
        // is built without the view.
        addDisposable(mApiServer.getSettingLoad(), new BaseObserver() {
            @Override
            public void onSuccess(String result) {
                LivingSettingLoadBean bean = JSON.parseObject(result, LivingSettingLoadBean.class);
                mBaseView.onSuccessLoad(bean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }
}
