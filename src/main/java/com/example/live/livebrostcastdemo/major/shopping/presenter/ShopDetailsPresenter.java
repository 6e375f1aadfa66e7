/*
 * Drives the goods detail screen. Most requests are keyed by a goods id and return a bean that is
 * parsed with fastjson and passed to a matching view setter. Adding to the cart and recording a
 * visit post small JSON bodies and do not read the response. Every method except getOrderList
 * shows the loading indicator before its request and hides it on both outcomes. Every error path
 * passes the message to the view's onError. Each call is a new request; no result is kept between
 * calls.
 */
package com.example.live.livebrostcastdemo.major.shopping.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsDesBean;
import com.example.live.livebrostcastdemo.bean.GoodsRecommendedBean;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.bean.ShopDetailsInfoBean;
import com.example.live.livebrostcastdemo.major.contract.ShopDetailsContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.View> implements ShopDetailsContract.Presenter {
    public ShopDetailsPresenter(ShopDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getDetailsBean(String goodsId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getShopDetails(goodsId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                ShopDetailsInfoBean shopDetailsInfoBean = JSON.parseObject(response, ShopDetailsInfoBean.class);

                mBaseView.setDetailsInfo(shopDetailsInfoBean);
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
    public void getOrderList(String goodsId, int pageNo, String pageSize, int isOneself) {
        // No loading indicator is shown or hidden for this request. pageNo is an int while
        // pageSize is a string, and both go to the API as given.
        addDisposable(mApiServer.getOrderList(goodsId, pageNo, pageSize, isOneself), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                OrderListBean orderListBean = JSON.parseObject(response, OrderListBean.class);
                mBaseView.setOrderList(orderListBean);
            }

            @Override
            public void onError(String msg) {
                mBaseView.onError(msg);
            }
        });

    }

    @Override
    public void getGoodsRecommended(String goodsId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getGoodsRecommended(goodsId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                GoodsRecommendedBean goodsRecommendedBean = JSON.parseObject(response, GoodsRecommendedBean.class);
                mBaseView.setGoodsRecommended(goodsRecommendedBean);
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
    public void getGoodsDesc(String goodsId, int pageNo, int pageSize) {
        mBaseView.showLoading();
        // Both paging values are ints here, unlike getOrderList, whose page size is a string.
        addDisposable(mApiServer.getGoodsDesc(goodsId, pageNo, pageSize), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                GoodsDesBean goodsDesBean = JSON.parseObject(response, GoodsDesBean.class);
                mBaseView.setGoodsDes(goodsDesBean);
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
    public void getGoodsSpecSku(String goodsId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getGoodsSpecSku(goodsId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                mBaseView.hideLoading();
                GoodsSpecSkuBean goodsSpecSkuBean = JSON.parseObject(response, GoodsSpecSkuBean.class);
                mBaseView.setGoodsSpecSku(goodsSpecSkuBean);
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

        // goodsId goes into the body as a JSON string and the two counts as numbers. For example,
        // AddGoodsCar("88", 2, 5) posts goodsId "88", goodsNum 2 and goodsSkuId 5.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsId", goodsId);
        jsonObject.put("goodsNum", goodsNum);
        jsonObject.put("goodsSkuId", goodsSkuId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toJSONString());
        addDisposable(mApiServer.addCart(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                // The response body is not parsed; a successful add only triggers the view's
                // getGoodsCarStatus callback.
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

    @Override
    public void getGoodsCarCount() {
        mBaseView.showLoading();
        addDisposable(mApiServer.getGoodsCarCount(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                mBaseView.hideLoading();
                GoodsCarCount goodsCarCount = JSON.parseObject(response, GoodsCarCount.class);
                mBaseView.setGoodsCarCount(goodsCarCount);
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void addVisit(String goodsId, int userId) {
        // The visit record uses the loading indicator like the other requests, but success only
        // hides it and never reads the response. userId is sent as a JSON number and goodsId as a
        // string.
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("goodsId", goodsId);
        jsonObject.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toJSONString());
        addDisposable(mApiServer.addVisit(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // On this path the loading indicator is hidden and the error message is passed to
                // the view.
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }
}
