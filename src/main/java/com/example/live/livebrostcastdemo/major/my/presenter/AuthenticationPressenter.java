/*
 * Requests an authentication token and commits verification data. sendRequest posts the caller's
 * parameters to getAuthToken and returns a parsed AuthenBean through onSuccess. CommitAuth posts a
 * second caller-built map and returns a MessageBean through onSuccessCommit. Both serialize a
 * HashMap with Gson into a UTF-8 JSON body and parse the reply string with fastjson.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.AuthenBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.AuthentiocationContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AuthenticationPressenter extends BasePresenter<AuthentiocationContract.View> implements AuthentiocationContract.Presenter {
    public AuthenticationPressenter(AuthentiocationContract.View baseView) {
        super(baseView);
    }

    @Override
    public void sendRequest(HashMap<String, String> params) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // No loading indicator is shown for this request, unlike CommitAuth below.
        addDisposable(mApiServer.getAuthToken(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                AuthenBean authenBean = JSON.parseObject(result, AuthenBean.class);
                mBaseView.onSuccess(authenBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void CommitAuth(HashMap<String, String> map) {
        // The loading indicator is raised before the body is built, and both callbacks lower it
        // again, so it is cleared whether the server replies or the call fails.
        mBaseView.showLoading();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.CommitAuth(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                MessageBean bean = JSON.parseObject(result, MessageBean.class);
                // On success the result is delivered before the indicator is hidden; in onError
                // the order is reversed and the indicator goes first.
                mBaseView.onSuccessCommit(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });
    }

}
