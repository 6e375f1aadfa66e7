/*
 * Serves the follow, fan and activity screens. Three loads (relations, dynamics and info) pass the
 * caller's map directly to the service and deliver a RelationBean through the view's single
 * onSuccess. Adding a follow instead posts a JSON body and reports through onFollow. The three
 * loads show a loading indicator and hide it in both callbacks, while following does not. Because
 * all three loads share one success callback, the view cannot tell which request produced a bean
 * unless it tracks what it asked for.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.RelationBean;
import com.example.live.livebrostcastdemo.major.contract.RelationContract;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 关注/粉丝/动态
 */
public class RelationPresenter extends BasePresenter<RelationContract.View> implements RelationContract.Presenter {

    public RelationPresenter(RelationContract.View view) {
        super(view);
    }

    @Override
    public void getList(Map<String, String> postYMap) {

        // Loading is shown first. The success path hides it after delivering the bean, and the
        // error path hides it before reporting the message.
        mBaseView.showLoading();
        addDisposable(mApiServer.getRelationList(postYMap), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                RelationBean myFollow = JSON.parseObject(tringBean, RelationBean.class);
                mBaseView.onSuccess(myFollow);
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
    public void addFollow(HashMap<String, String> addFollowMap) {
        // The follow map is sent as a JSON body: for example, the entry "k"→"v" becomes {"k":"v"}.
        // The reply is parsed into MessageBean.
        Gson gson = new Gson();
        String strEntity = gson.toJson(addFollowMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(mApiServer.AddFollow(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                MessageBean messageBean = JSON.parseObject(tringBean, MessageBean.class);
                mBaseView.onFollow(messageBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }


    @Override
    public void getDynamic(Map<String, String> postYMap) {

        mBaseView.showLoading();
        // Dynamics are parsed into the same RelationBean type as the relation list, so the view
        // receives one bean type for both.
        addDisposable(mApiServer.getDynamic(postYMap), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                RelationBean data = JSON.parseObject(tringBean, RelationBean.class);
                mBaseView.onSuccess(data);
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
    public void getInfo(Map<String, String> postYMap) {

        mBaseView.showLoading();
        // The info load repeats the same flow and bean type, so its result also arrives through
        // onSuccess.
        addDisposable(mApiServer.getInfo(postYMap), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                RelationBean info = JSON.parseObject(tringBean, RelationBean.class);
                mBaseView.onSuccess(info);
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
