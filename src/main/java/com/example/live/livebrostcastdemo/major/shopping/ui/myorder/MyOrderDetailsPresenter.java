/*
 * Drives the order details screen by turning each user action into one server request through
 * mApiServer and passing the answer back to the view. Every request method first calls
 * showLoading, then subscribes through addDisposable with a BaseObserver bound to the view. On
 * success the response string is parsed with fastjson into a bean where one is needed and handed
 * to a view callback, and only then is hideLoading called. On failure hideLoading runs first and
 * the message goes to the view's onError. Write requests send a JSON body built from either a
 * Gson-serialised HashMap or a fastjson JSONObject.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.ApplyPostasaleBean;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.LoadPostSaleWhyBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p>
 * 我的订单详情shopping
 */

public class MyOrderDetailsPresenter extends BasePresenter<MyOrderDetailsContract.View> implements MyOrderDetailsContract
        .Presenter {
    /**
     * The view is handed to BasePresenter; the methods below reach it as mBaseView.
     */
    public MyOrderDetailsPresenter(MyOrderDetailsContract.View baseView) {
        super(baseView);
    }
    /**
     * 得到订单详情的数据
     */
    @Override
    public void getOrderDetailsInfo(int orderId) {
        // Each path of the observer below ends in hideLoading, so showLoading here is always
        // matched once a response or error arrives.
        mBaseView.showLoading();
        addDisposable(mApiServer.getOrderDetailsInfo(orderId), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                // The whole response is parsed into OrderDetailsInfo and passed on unchanged; the
                // view gets it while the loading state is still shown.
                OrderDetailsInfo orderDetailsInfo = JSON.parseObject(result, OrderDetailsInfo.class);
                mBaseView.setOrderDetailsInfo(orderDetailsInfo);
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
    public void DeleteOrder(int orderId) {
        mBaseView.showLoading();
        // Gson writes the map as a JSON object, e.g. orderId 42 becomes {"orderId":42}, sent with
        // a UTF-8 JSON media type.
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        String toJson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        addDisposable(mApiServer.deleteOrder(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {

                // The response body is ignored, so any success is reported to the view as a
                // completed delete.
                mBaseView.DeleteStatus();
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
    public void CancelOrder(String cancelDetail, String orderSn) {
        mBaseView.showLoading();
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        // Both values go in the same object, e.g. {"cancelDetail":"...","orderSn":"..."}; key
        // names must match what the cancel endpoint reads.
        map.put("cancelDetail", cancelDetail);
        map.put("orderSn", orderSn);
        String toJson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        addDisposable(mApiServer.CancelOrder(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                mBaseView.CancelOrderStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);

            }
        });
    }


    /**
     * 再次支付
     */
    @Override
    public void payAgain(String orderSn) {
        mBaseView.showLoading();
        // fastjson builds the body directly, e.g. orderSn "A1" gives {"orderSn":"A1"}, with no
        // Gson step as in DeleteOrder.
        JSONObject pams = new JSONObject();
        pams.put("orderSn", orderSn);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pams
                .toJSONString());
        addDisposable(mApiServer.payAgain(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                // The parsed status bean is passed to PayStatus, and the view decides what to do
                // with it.
                GetOrderStutasBean getOrderStutasBean= JSON.parseObject(result,GetOrderStutasBean.class);
                mBaseView.PayStatus(getOrderStutasBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    /**
     * 确认订单
     */
    @Override
    public void confirmOrder(String orderSn) {
        mBaseView.showLoading();
        JSONObject pams = new JSONObject();
        pams.put("orderSn", orderSn);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pams
                .toJSONString());
        // Confirming goes to the consent endpoint; as with delete, the result string is not read.
        addDisposable(mApiServer.consent(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                mBaseView.getConfirmStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    /**
     * 申请售后
     */
    @Override
    public void getApplyDrawbackStatus( String applyType, int goodsSkuId, int orderId, int position) {
        mBaseView.showLoading();
        JSONObject pams = new JSONObject();
        // Only applyType, goodsSkuId and orderId are sent; position stays local.
        pams.put("applyType", applyType);
        pams.put("goodsSkuId", goodsSkuId);
        pams.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pams.toJSONString());
        addDisposable(mApiServer.applyDrawback(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                ApplyPostasaleBean applyPostasaleBean = JSONObject.parseObject(result, ApplyPostasaleBean.class);
                // position and applyType are echoed back with the result so the view can tell
                // which list item and which kind of request this answer belongs to.
                mBaseView.getApplyDrawback(position, applyPostasaleBean,applyType);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }


    /**
     * 加载申请售后列表
     */
    @Override
    public void setLoadPostSaleWhy(int orderId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.setLoadPostSaleWhy(orderId), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                // The list of after-sale reasons is parsed into one LoadPostSaleWhyBean and handed
                // to the view as a whole.
                LoadPostSaleWhyBean loadPostSaleWhyBean = JSONObject.parseObject(result, LoadPostSaleWhyBean.class);
                mBaseView.getLoadPostSaleWhy(loadPostSaleWhyBean);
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
