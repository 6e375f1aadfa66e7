/*
 * Sends main-screen requests: update tips, a pattern lookup keyed by a unique code, and two token
 * requests for a file name. Each method calls one endpoint of the inherited API service and parses
 * the JSON string reply with fastjson into a bean. It hands the bean to a specific view callback
 * and sends error strings to onError. The observers here are built with no view argument, unlike
 * those in the other presenters shown.
 */
package com.example.live.livebrostcastdemo.major.broadcast.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MessageDateBlBean;
import com.example.live.livebrostcastdemo.bean.QiNiuTokenBean;
import com.example.live.livebrostcastdemo.bean.UpdateTipsBean;
import com.example.live.livebrostcastdemo.major.contract.MainContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View baseView) {
        super(baseView);
    }

    /**
     * The map becomes a UTF-8 JSON body, as in the other presenters. The parsed UpdateTipsBean
     * goes to onVistionDate.
     */
    @Override
    public void getUdpdateTips(HashMap<String, String> data) {
        String json = new Gson().toJson(data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getUpdateTips(requestBody), new BaseObserver() {
            @Override
            public void onSuccess(String s) {
                UpdateTipsBean updateTipsBean = JSON.parseObject(s, UpdateTipsBean.class);
                mBaseView.onVistionDate(updateTipsBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    @Override
    public void getPattern(String uniqueCode) {
        // uniqueCode is passed as is to getPattern, with no JSON body. The reply is read as a
        // MessageDateBlBean for onPattern.
        addDisposable(mApiServer.getPattern(uniqueCode), new BaseObserver() {
            @Override
            public void onSuccess(String s) {
                MessageDateBlBean messageDateBlBean = JSON.parseObject(s, MessageDateBlBean.class);
                mBaseView.onPattern(messageDateBlBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * Both token methods call the same getQiNiuToken endpoint with the file name and parse the
     * same QiNiuTokenBean. Only the callback differs, setQiNiuToken here, so the view can tell the
     * two replies apart.
     */
    @Override
    public void getQiNiuToken(String fileName) {
        addDisposable(mApiServer.getQiNiuToken(fileName), new BaseObserver() {
            @Override
            public void onSuccess(String s) {
                QiNiuTokenBean qiNiuTokenBean = JSON.parseObject(s, QiNiuTokenBean.class);
                mBaseView.setQiNiuToken(qiNiuTokenBean);

            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

    /**
     * Same request as getQiNiuToken, but the result is delivered through setQiNiuVideoToken.
     */
    @Override
    public void getQiNiuVideoToken(String fileName) {
        addDisposable(mApiServer.getQiNiuToken(fileName), new BaseObserver() {
            @Override
            public void onSuccess(String s) {
                QiNiuTokenBean vedioQiNiuTokenBean = JSON.parseObject(s, QiNiuTokenBean.class);
                mBaseView.setQiNiuVideoToken(vedioQiNiuTokenBean);
            }

            @Override
            public void onError(String s) {
                mBaseView.onError(s);
            }
        });
    }

}
