/*
 * Runs the evaluation screen's server requests and hands the results to its view. Each method
 * shows loading, then passes an mApiServer request and a BaseObserver to addDisposable. On success
 * it either parses the response text with fastjson into a bean for the matching view setter or,
 * for the two posting methods, asks the view to refresh a status. On error it hides loading and
 * forwards the message. clickGood and AddGoodsCar build a JSON request body instead of passing
 * their arguments straight through.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.bean.LoadRatingBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.View> implements EvaluateContract.Presenter {
    public EvaluatePresenter(EvaluateContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getOrderList(String goodsId, int pageNo, String pageSize, int isOneself) {
        mBaseView.showLoading();
        // The arguments go to the request as given, with pageNo as an int and pageSize as a
        // string.
        addDisposable(mApiServer.getOrderList(goodsId, pageNo, pageSize, isOneself), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String msg) {
                OrderListBean orderListBean = JSON.parseObject(msg, OrderListBean.class);
                mBaseView.setOrderList(orderListBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // Loading is hidden before the error reaches the view, here and in every other
                // error callback.
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void getLoadRating(String id) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getLoadRating(id), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String msg) {
                LoadRatingBean bean = JSON.parseObject(msg, LoadRatingBean.class);
                mBaseView.setLoadRating(bean);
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
    public void getGoodsSpecSku(String id) {

        mBaseView.showLoading();
        addDisposable(mApiServer.getGoodsSpecSku(id), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String msg) {
                // Here and in getGoodsCarCount loading is hidden before parsing, whereas the two
                // getters above hide it after the view's setter runs.
                mBaseView.hideLoading();
                GoodsSpecSkuBean evaluateDataListResponse = JSON.parseObject(msg, GoodsSpecSkuBean.class);
                mBaseView.setGoodsSpecSku(evaluateDataListResponse);
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void clickGood(int id, int status) {
        mBaseView.showLoading();

        // Keys are sent exactly as written, including operatStatus; for example, id 12 and status
        // 1 give a body with evaluateId 12 and operatStatus 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("evaluateId", id);
        jsonObject.put("operatStatus", status);

        // The media type declares UTF-8, which OkHttp uses to encode the JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        addDisposable(mApiServer.clickGood(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String msg) {
                // The reply body is not read; success only tells the view to fetch the like status
                // again.
                mBaseView.getLikeStatus();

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
    public void getGoodsCarCount() {
        mBaseView.showLoading();

        addDisposable(mApiServer.getGoodsCarCount(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String msg) {
                mBaseView.hideLoading();

                // The local variable shares its type's name: GoodsCarCount.class still names the
                // type, while GoodsCarCount on the next line is the local.
                GoodsCarCount GoodsCarCount = JSON.parseObject(msg, GoodsCarCount.class);
                mBaseView.setGoodsCarCount(GoodsCarCount);
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });

    }

    @Override
    public void AddGoodsCar(String goodsId, int goodsNum, int goodsSkuId) {
        mBaseView.showLoading();

        JSONObject jsonObject = new JSONObject();
        // goodsId is sent as a string and the two counts as numbers; for example, goodsId "7",
        // goodsNum 2 and goodsSkuId 30 appear under those same keys.
        jsonObject.put("goodsId", goodsId);
        jsonObject.put("goodsNum", goodsNum);
        jsonObject.put("goodsSkuId", goodsSkuId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        addDisposable(mApiServer.addCart(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String msg) {
                // As with clickGood, the response is ignored and the view is asked to refresh the
                // cart status.
                mBaseView.getGoodsCarStatus();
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
