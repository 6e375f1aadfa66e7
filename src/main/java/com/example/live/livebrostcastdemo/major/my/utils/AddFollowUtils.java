/*
 * Sends a follow or unfollow request for another user through the shared API service, then reports
 * the outcome. Follow builds a JSON body from its two arguments and posts it. It passes the call
 * and a BaseObserver to addDisposable. On success the observer sends a message to the view; on
 * failure it shows the error in a toast.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.net.APIService;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加关注
 */
public class AddFollowUtils extends BasePresenter {

    public AddFollowUtils(BaseView baseView) {
        super(baseView);
    }

    public void Follow(int toUserId, boolean attetion) {
        APIService apiService = ApiRetrofit.getInstance().getApiService();
        Map<String, String> map = new HashMap<>();
        // Both values are sent as JSON strings. For example, toUserId 42 with attetion true gives
        // attention "true" and toUserId "42".
        map.put("attention", "" + attetion);
        map.put("toUserId", "" + toUserId);
        String s = new Gson().toJson(map);

        addDisposable(apiService.AddFollow(RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), s)), new BaseObserver() {
            @Override
            public void onSuccess(String data) {
                // The parsed MessageBean is not used later; only the fact that the call succeeded
                // matters here.
                MessageBean bean = JSON.parseObject(data, MessageBean.class);
                mBaseView.onError("操作成功");

            }

            @Override
            public void onError(String msg) {
                // A failure message goes to a toast, not to mBaseView.
                ToastUtils.showToast(msg);
            }
        });
    }

}
