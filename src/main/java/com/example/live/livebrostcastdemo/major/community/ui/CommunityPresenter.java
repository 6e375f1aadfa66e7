/*
 * Talks to the server for the community screen through mApiServer and reports each result back to
 * the view. Every call is registered with addDisposable and answered by a BaseObserver built on
 * the view. The two fetch methods show a loading dialog and parse the JSON reply into a bean for
 * the view. ClickGive and addFollow send JSON request bodies and only tell the view that the call
 * succeeded. Failures from any call go to the view's onError with the message.
 */
package com.example.live.livebrostcastdemo.major.community.ui;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.bean.loadReportBean;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommunityPresenter extends BasePresenter<CommunityContract.View> implements CommunityContract.Presenter {
    public CommunityPresenter(CommunityContract.View view) {
        super(view);
    }


    @Override
    public void getCommunityData(int page, int pageSize) {
        // Loading is shown before subscribing, and both callbacks hide it: onSuccess does so after
        // handing over the data, onError before reporting the message.
        mBaseView.showLoading();
        addDisposable(mApiServer.getCommunity(page, pageSize), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                // The reply arrives as a raw JSON string and is parsed with fastjson into the bean
                // type the view expects.
                CommunityBean bean = JSONObject.parseObject(result, CommunityBean.class);
                mBaseView.getCommunityData(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);

            }
        });
    }

    @Override
    public void getLoadReport(String postsId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.loadReport(postsId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                loadReportBean bean = JSONObject.parseObject(result, loadReportBean.class);
                mBaseView.getLoadReport(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void ClickGive(int isClickGoods, int postsId, int type) {
        // Builds a JSON object with the keys isClickGoods, postsId and type. For example, 1, 42
        // and 0 give an object whose isClickGoods is 1, postsId is 42 and type is 0.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isClickGoods", isClickGoods);
        jsonObject.put("postsId", postsId);
        jsonObject.put("type", type);

        // The object is serialized to text and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        addDisposable(mApiServer.ClickGive(body), new BaseObserver(mBaseView) {

            @Override
            public void onSuccess(String result) {
                // The reply is not parsed, so the view learns only that the request finished
                // without error.
                mBaseView.GiveStatus();
            }

            @Override
            public void onError(String msg) {
                mBaseView.onError(msg);

            }
        });

    }

    @Override
    public void addFollow(HashMap<String, String> map) {
        // Gson turns every map entry into a string-valued JSON field, so a map holding a to b is
        // sent as {"a":"b"}.
        Gson gson = new Gson();
        String res = gson.toJson(map);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), res);
        addDisposable(mApiServer.AddFollow(body), new BaseObserver(mBaseView) {

            @Override
            public void onSuccess(String result) {
                mBaseView.addFollowStatus();
            }

            @Override
            public void onError(String msg) {
                mBaseView.onError(msg);

            }
        });

    }
}
