/*
 * Fetches a recommendation list. The caller's parameter map is serialized to a JSON request body,
 * the reply is parsed with fastjson into LiveListBean and delivered through onRecommend, and a
 * failure reaches the view as a message through onError.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.major.contract.AudienceFinishContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AudienceFinishPresenter extends BasePresenter<AudienceFinishContract.View> implements AudienceFinishContract.Presenter {
    public AudienceFinishPresenter(AudienceFinishContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getRecommend(HashMap<String, String> params) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Gson turns the map into one JSON object, so {page=1} becomes {"page":"1"}. Values always
        // serialize as strings because the map is typed String to String.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getRecommend(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                LiveListBean liveListBean = JSON.parseObject(result, LiveListBean.class);
                mBaseView.onRecommend(liveListBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }
}
