/*
 * Fetches the sections of a home tab and passes each parsed result to its own view callback. Most
 * methods turn a string map into a JSON request body with Gson and call one endpoint of the
 * inherited API service. They register that call through addDisposable, together with a
 * BaseObserver built on the view. Replies arrive as raw JSON strings and are parsed with fastjson
 * into the matching bean, and every error string goes to the view's onError. The class holds no
 * fields of its own.
 */
package com.example.live.livebrostcastdemo.major.broadcast.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.HallLiveListBean;
import com.example.live.livebrostcastdemo.bean.HomeFollowBean;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.major.contract.HomeTabChildContract;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//直播
public class HomeTabChildPresenter extends BasePresenter<HomeTabChildContract.View> implements HomeTabChildContract.Presenter {
    public HomeTabChildPresenter(HomeTabChildContract.View baseView) {
        super(baseView);

    }

    @Override
    public void getNearbyList(Map<String, String> data) {
        // Gson writes the map as a flat JSON object whose values stay strings; for example, a map
        // holding page → 1 becomes {"page":"1"}.
        String json = new Gson().toJson(data);
        // The media type declares UTF-8, which OkHttp uses to encode the JSON text into the body
        // bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getNearbyLive(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                // The reply comes in as a string and is parsed here with fastjson, not Gson, into
                // the bean type the view callback takes.
                LiveListBean liveListBean = JSON.parseObject(s, LiveListBean.class);
                mBaseView.onNearbyLiveList(liveListBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * Same request shape as getNearbyList, but it uses the currency endpoint and the
     * onCurrencyLiveList callback. The reply is still read as a LiveListBean.
     */
    @Override
    public void getCurrency(HashMap<String, String> data) {
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getCurrency(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                LiveListBean liveListBean = JSON.parseObject(s, LiveListBean.class);
                mBaseView.onCurrencyLiveList(liveListBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * Posts to the recommend-page endpoint. Unlike the other list methods, it parses the reply as
     * a HallLiveListBean for onHallLiveList.
     */
    @Override
    public void getHalllower(HashMap<String, String> data) {
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getRecommendPage(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                HallLiveListBean hallLiveListBean = JSON.parseObject(s, HallLiveListBean.class);
                mBaseView.onHallLiveList(hallLiveListBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * getRecommend and getFollowrecommend post to the same recommend endpoint with the same body
     * shape. They differ only in which view callback receives the parsed list.
     */
    @Override
    public void getRecommend(HashMap<String, String> data) {
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getRecommend(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                LiveListBean liveListBean = JSON.parseObject(s, LiveListBean.class);
                mBaseView.onRecommendList(liveListBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * Takes no parameters and builds no request body; the reply is parsed as a HomeFollowBean.
     */
    @Override
    public void getHomeFollow() {
        addDisposable(mApiServer.getHomeFollow(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                HomeFollowBean liveListBean = JSON.parseObject(s, HomeFollowBean.class);
                mBaseView.onHomeFollow(liveListBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * Same endpoint and body as getRecommend; the result goes to onHomeFollowrecommend instead.
     */
    @Override
    public void getFollowrecommend(HashMap<String, String> data) {
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getRecommend(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                LiveListBean liveListBean = JSON.parseObject(s, LiveListBean.class);
                mBaseView.onHomeFollowrecommend(liveListBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * The caller supplies a ready string that is passed straight to getBananrList; no map
     * conversion or request body is built here.
     */
    @Override
    public void getBananerList(String json) {
        addDisposable(mApiServer.getBananrList(json), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                BananerListBean bananerListBean = JSON.parseObject(s, BananerListBean.class);
                mBaseView.onBananerList(bananerListBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

}
