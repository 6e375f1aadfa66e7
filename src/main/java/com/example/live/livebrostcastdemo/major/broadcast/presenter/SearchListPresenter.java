/*
 * Drives a search screen: loading and clearing search history, fetching recommended lives, running
 * a search and adding a follow. Each method calls one endpoint of the inherited API service
 * through addDisposable, with a BaseObserver built on the view. It parses the JSON string reply
 * with fastjson into a bean and passes it to one view callback. Every error message goes to
 * onError. Methods that take a map first turn it into a UTF-8 JSON request body with Gson.
 */
package com.example.live.livebrostcastdemo.major.broadcast.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.SearchHistroyBean;
import com.example.live.livebrostcastdemo.bean.SearchResultBean;
import com.example.live.livebrostcastdemo.major.contract.SearchListContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//搜索
public class SearchListPresenter extends BasePresenter<SearchListContract.View> implements SearchListContract.Presenter {

    public SearchListPresenter(SearchListContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getSearchHistoy() {
        // No parameters and no body. The parsed SearchHistroyBean goes to the view's general
        // onSuccess callback rather than a named one.
        addDisposable(mApiServer.getSearchHistoyList(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                SearchHistroyBean searchHistroyBean = JSON.parseObject(s, SearchHistroyBean.class);
                mBaseView.onSuccess(searchHistroyBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    @Override
    public void DeleteHitstroy() {
        // Clearing sends nothing and reads back only a MessageBean, which is handed to
        // onClearSuccess. No history data is changed in this class.
        addDisposable(mApiServer.DeleteHistroy(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                MessageBean messageBean = JSON.parseObject(s, MessageBean.class);
                mBaseView.onClearSuccess(messageBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    @Override
    public void getRemmed(HashMap<String, String> data) {
        // Uses the same recommend endpoint as the home tab's recommend list and delivers the
        // LiveListBean to onRemmed.
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getRecommend(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                LiveListBean liveListBean = JSON.parseObject(s, LiveListBean.class);
                mBaseView.onRemmed(liveListBean);

            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    @Override
    public void getSearchResult(HashMap<String, String> data) {
        // Search parameters travel as JSON in the body. For example, a map with keyword → abc
        // becomes {"keyword":"abc"}. The reply is parsed as a SearchResultBean for
        // onSearchResultList.
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getResultList(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                SearchResultBean searchResultBean = JSON.parseObject(s, SearchResultBean.class);
                mBaseView.onSearchResultList(searchResultBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * 添加关注
     */
    @Override
    public void addFollow(HashMap<String, String> data) {
        // The follow parameters are serialized the same way. The reply is read only as a
        // MessageBean, and the view gets it through onFollow.
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.AddFollow(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                MessageBean messageBean = JSON.parseObject(s, MessageBean.class);
                mBaseView.onFollow(messageBean);

            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }
}
