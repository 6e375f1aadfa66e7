/*
 * Loads a user's profile by id and records a visitor entry for it. Each request goes through the
 * inherited API service and is registered with addDisposable. Each then reports either a
 * fastjson-parsed bean or the error message to the view. The two requests are independent, and
 * each has its own success callback on the view.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.UserBean;
import com.example.live.livebrostcastdemo.major.contract.PersonalinformationContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalinformationPresenter extends BasePresenter<PersonalinformationContract.View>
        implements PersonalinformationContract.Presenter {

    public PersonalinformationPresenter(PersonalinformationContract.View view) {
        super(view);
    }

    @Override
    public void getUserPersonal(String id) {    //获取用户信息
        // The id is passed straight to the service call without any check, so an empty or null id
        // is forwarded as given.
        addDisposable(mApiServer.getUserPersonal(id), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                UserBean userBean = JSON.parseObject(tringBean, UserBean.class);
                mBaseView.onSuccess(userBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);

            }
        });
    }

    @Override
    public void setVisitorRecord(HashMap<String, String> hashMap) {  //记录访客信息

        // Gson serialises the visitor map into a JSON object body. Every value is a string, so
        // numbers arrive quoted: for example, {"n":"5"}.
        Gson gson = new Gson();
        String strentity = gson.toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strentity);

        addDisposable(mApiServer.setRecord(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                MessageBean messageBean = JSON.parseObject(tringBean, MessageBean.class);
                // Success is reported through onVisitorRecord rather than onSuccess, which the
                // profile load uses, so the view can tell the two replies apart.
                mBaseView.onVisitorRecord(messageBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);

            }
        });

    }
}
