/*
 * Fetches the user's task list and submits award claims through the inherited API service. Each
 * request is registered with addDisposable together with an observer. The observer parses the
 * returned JSON string with fastjson and passes the resulting bean, or the error message, to the
 * view. The two calls share only the view and the service, so they can be made in any order.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.major.contract.MyTaskContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyTaskPresenter extends BasePresenter<MyTaskContract.View> implements MyTaskContract.Presenter {

    public MyTaskPresenter(MyTaskContract.View view) {
        super(view);
    }

    @Override
    public void getMyTask() {
        // This uses the no-argument BaseObserver, unlike most calls in the other presenters, which
        // pass the view in. The response string is parsed into MyTaskBean before the view sees it.
        addDisposable(mApiServer.getMyTask(), new BaseObserver() {
            @Override
            public void onSuccess(String tringBean) {
                MyTaskBean myTaskBean = JSON.parseObject(tringBean, MyTaskBean.class);
                mBaseView.onTask(myTaskBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void ReceiveAward(HashMap<String, String> postMap) {

        // Gson serialises the caller's map into a JSON object, which is sent as a UTF-8 JSON
        // request body. For example, a map with the entry "k"→"v" becomes {"k":"v"}.
        Gson gson = new Gson();
        String strentity = gson.toJson(postMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strentity);
        addDisposable(mApiServer.onReceiveAward(requestBody), new BaseObserver() {
            @Override
            public void onSuccess(String tringBean) {
                MessageBean messageBean = JSON.parseObject(tringBean, MessageBean.class);
                mBaseView.onReceiveAward(messageBean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }
}
