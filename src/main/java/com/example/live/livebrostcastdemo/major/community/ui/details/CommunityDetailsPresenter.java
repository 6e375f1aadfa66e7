/*
 * Presenter for the post details screen. Each method sends one request through mApiServer,
 * attaches a BaseObserver with addDisposable, and reports the result to mBaseView. Successful
 * responses arrive as JSON strings, which are parsed with fastjson into bean classes and handed to
 * the matching View method. Write requests build a JSON body with the UTF-8 JSON media type. Most
 * methods wrap the call in showLoading and hideLoading, but ClickGive and addFollow do not.
 */
package com.example.live.livebrostcastdemo.major.community.ui.details;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.CommunityCommentListBean;
import com.example.live.livebrostcastdemo.bean.CommunityDetailsBean;
import com.example.live.livebrostcastdemo.bean.CommunityGiveListBean;
import com.example.live.livebrostcastdemo.bean.loadReportBean;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsContract.View> implements CommunityDetailsContract.Presenter {
    public CommunityDetailsPresenter(CommunityDetailsContract.View mView) {
        super(mView);
    }

    @Override
    public void getCommentData(int pageNo, int pageSize, int postsId) {
        // Loading is shown before the request, and both callbacks hide it, so either outcome
        // closes the indicator.
        mBaseView.showLoading();
        addDisposable(mApiServer.loadCommentPage(pageNo, pageSize, postsId), new BaseObserver(mBaseView) {
            @Override
            public void onError(String msg) {
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
                CommunityDetailsPresenter.this.mBaseView.onError(msg);
            }

            @Override
            public void onSuccess(String result) {
                // On success the view gets the parsed bean before the indicator is hidden. On
                // error the order is reversed: the indicator is hidden first, then msg goes to
                // onError.
                CommunityCommentListBean bean = JSONObject.parseObject(result, CommunityCommentListBean.class);
                CommunityDetailsPresenter.this.mBaseView.setCommentData(bean);
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
            }
        });
    }

    @Override
    public void getGiveData(int pageNo, int pageSize, int postsId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.loadClickPage(pageNo, pageSize, postsId), new BaseObserver(mBaseView) {
            @Override
            public void onError(String msg) {
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
                CommunityDetailsPresenter.this.mBaseView.onError(msg);
            }

            @Override
            public void onSuccess(String result) {
                CommunityGiveListBean bean = JSONObject.parseObject(result, CommunityGiveListBean.class);
                CommunityDetailsPresenter.this.mBaseView.setGiveData(bean);
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
            }
        });
    }

    @Override
    public void putComment(String Content,int PostsId) {
        mBaseView.showLoading();
        JSONObject object = new JSONObject();
        object.put("content", Content);
        object.put("postsId", PostsId);
        // fastjson serialises the object. For example, content "hi" and PostsId 7 give a body
        // holding "content":"hi" and "postsId":7.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toJSONString());
        addDisposable(mApiServer.putComment(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onError(String msg) {
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
                CommunityDetailsPresenter.this.mBaseView.onError(msg);
            }

            @Override
            public void onSuccess(String result) {
                // Success sends no data back to the view, and the response string is not read.
                CommunityDetailsPresenter.this.mBaseView.getCommentStatus();
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
            }
        });
    }

    /**
     * No loading indicator is shown here, so an error goes straight to onError with nothing to
     * hide.
     */
    @Override
    public void ClickGive(int IsClickGoods, int PostsId, int model) {
        JSONObject object = new JSONObject();
        object.put("isClickGoods", IsClickGoods);
        object.put("postsId", PostsId);
        // The model argument is sent under the key type, and IsClickGoods under isClickGoods, both
        // as integers.
        object.put("type", model);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toJSONString());
        addDisposable(mApiServer.ClickGive(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onError(String msg) {
                CommunityDetailsPresenter.this.mBaseView.onError(msg);
            }

            @Override
            public void onSuccess(String result) {
                CommunityDetailsPresenter.this.mBaseView.GiveStatus();
            }
        });
    }

    @Override
    public void getLoadReport(String PostsId) {
        mBaseView.showLoading();
        // PostsId is passed to loadReport as the String it arrived as, without conversion to a
        // number.
        addDisposable(mApiServer.loadReport(PostsId), new BaseObserver(mBaseView) {
            @Override
            public void onError(String msg) {
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
                CommunityDetailsPresenter.this.mBaseView.onError(msg);
            }

            @Override
            public void onSuccess(String result) {
                loadReportBean bean = JSONObject.parseObject(result, loadReportBean.class);
                CommunityDetailsPresenter.this.mBaseView.getLoadReport(bean);
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
            }
        });
    }

    @Override
    public void getDetailsData(int id) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getCommunityDetailsData(id), new BaseObserver(mBaseView) {
            @Override
            public void onError(String msg) {
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
                CommunityDetailsPresenter.this.mBaseView.onError(msg);
            }

            @Override
            public void onSuccess(String result) {
                CommunityDetailsBean bean = JSONObject.parseObject(result, CommunityDetailsBean.class);
                CommunityDetailsPresenter.this.mBaseView.setDetailsData(bean);
                CommunityDetailsPresenter.this.mBaseView.hideLoading();
            }
        });
    }

    @Override
    public void addFollow(HashMap<String, String> map) {
        // Gson turns the map into a flat JSON object of string values. For example, a map holding
        // id with "5" becomes {"id":"5"}, with keys sent exactly as given.
        String s = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Like ClickGive, this request shows no loading indicator.
        addDisposable(mApiServer.AddFollow(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String msg) {
                CommunityDetailsPresenter.this.mBaseView.onError(msg);
            }
        });
    }
}
