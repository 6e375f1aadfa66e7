/*
 * Sends the review rows and the order id to the server as one JSON body, and reports the result
 * back to the view. The loading dialog is shown before the request and hidden in both the success
 * and error paths, so it never stays on screen after a reply. On success the view's getStatus
 * runs; on error the message goes to the view's onError.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.SendEvaluateList;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendEvaluatePresenter extends BasePresenter<SendEvaluateContract.View> implements SendEvaluateContract.Presenter {

    public SendEvaluatePresenter(SendEvaluateContract.View view) {
        super(view);
    }

    @Override
    public void addEvaluate(List<SendEvaluateList> sendEvaluateLists, int oderId) {
        mBaseView.showLoading();
        JSONObject object=new JSONObject();
        // fastjson serializes the rows under the key "openEvaluateAddSkuRequests", next to
        // "orderId", when toJSONString runs.
        object.put("openEvaluateAddSkuRequests",sendEvaluateLists);
        object.put("orderId",oderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        // The request goes through addDisposable, which ties it to the presenter. BaseObserver
        // turns the reply into onSuccess or onError, and only onSuccess goes on to getStatus.
        addDisposable(mApiServer.addEvaluate(requestBody), new BaseObserver<String>(mBaseView) {
            @Override
            public void onSuccess(String result) {
                mBaseView.hideLoading();
                mBaseView.getStatus();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }
}
