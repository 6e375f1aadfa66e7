/*
 * Turns the after-sale form into network calls and reports the results to the view. SubmitApply
 * and updateApply each pack their arguments into a JSON object and serialize it as a UTF-8 JSON
 * request body. Each then hands the API call, with a BaseObserver, to addDisposable.
 * setLoadPostSaleWhy fetches the reasons by order id. Every call shows loading first and hides it
 * on both success and error, and errors are forwarded to the view's onError.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LoadPostSaleWhyBean;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SalesReturn2Presenter extends BasePresenter<SalesReturn2Contract.View> implements SalesReturn2Contract.Presenter {

    private String mImgPath = "";

    public SalesReturn2Presenter(SalesReturn2Contract.View baseView) {
        super(baseView);
    }

    @Override
    public void SubmitApply(String applyDesc, String applyDrawbackAmount, String applyReason, ArrayList<String> certificate, int goodsSkuId, String goodsStatus, int orderId, String postsaleType) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // Keys match the argument names; certificate is put as the list object, so fastjson writes
        // it as a JSON array of strings.
        jsonObject.put("applyDesc",applyDesc);
        jsonObject.put("applyDrawbackAmount",applyDrawbackAmount);
        jsonObject.put("applyReason",applyReason);
        jsonObject.put("certificate",certificate);
        jsonObject.put("goodsSkuId",goodsSkuId);
        jsonObject.put("goodsStatus",goodsStatus);
        jsonObject.put("orderId",orderId);
        jsonObject.put("postsaleType",postsaleType);

        // The create(MediaType, String) form encodes the string in the media type's charset, here
        // UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        addDisposable(mApiServer.submitPostsale(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String bean) {
                mBaseView.hideLoading();
                // The response is read as an object whose data member holds postsaleId; that id
                // goes to SubmitApplyStatus.
                JSONObject jsonObject = JSONObject.parseObject(bean);
                com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                Integer postSaleId = data.getInteger("postsaleId");

                Log.e("postSaleId", postSaleId + "");

                mBaseView.SubmitApplyStatus(postSaleId);
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void setLoadPostSaleWhy(int orderId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.setLoadPostSaleWhy(orderId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String bean) {
                // Unlike submit, the view receives the parsed bean before loading is hidden.
                LoadPostSaleWhyBean whyBean = JSONObject.parseObject(bean, LoadPostSaleWhyBean.class);
                mBaseView.getLoadPostSaleWhy(whyBean);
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
    public void updateApply(String applyDesc, String applyDrawbackAmount, String applyReason, ArrayList<String> certificate, String goodsStatus, int postsaleId) {
        mBaseView.showLoading();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("applyDesc",applyDesc);
        jsonObject.put("applyDrawbackAmount",applyDrawbackAmount);
        jsonObject.put("applyReason",applyReason);
        jsonObject.put("certificate",certificate);
        // An update identifies the existing request by postsaleId instead of sending goodsSkuId,
        // orderId or postsaleType.
        jsonObject.put("postsaleId",postsaleId);
        jsonObject.put("goodsStatus",goodsStatus);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        addDisposable(mApiServer.updateApply(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String bean) {
                // The response body is not read; success alone triggers UpdateApplyStatus.
                mBaseView.UpdateApplyStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }
}
