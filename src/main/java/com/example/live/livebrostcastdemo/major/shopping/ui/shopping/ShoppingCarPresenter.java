/*
 * Sends each cart operation through mApiServer and reports the outcome to the ShoppingCarContract
 * view. Every method follows one pattern: show loading, build the request from plain arguments or
 * a fastjson JSON body, and register the call with addDisposable under a BaseObserver. On success
 * it either parses the string reply into a bean or passes back the caller's own arguments. Success
 * notifies the view before hideLoading, while error hides loading before onError, so the indicator
 * is cleared on both callback paths.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.shopping;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.EmptyCarDataBean;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.MergeCartListBean;
import com.example.live.livebrostcastdemo.bean.PayGoodsDefeatedInfoBean;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShoppingCarPresenter extends BasePresenter<ShoppingCarContract.View> implements ShoppingCarContract.Presenter{

    public ShoppingCarPresenter(ShoppingCarContract.View baseView) {
        super(baseView);
    }

    @Override
    public void MergeData(ArrayList<MergeCartListBean> list) {
        mBaseView.showLoading();
        JSONObject jsonIn = new JSONObject();
        jsonIn.put("openShopCartList",list);
        // RequestBody.create with an explicit UTF-8 JSON media type sets the body's Content-Type.
        // The same pairing is repeated in every method below that builds a body.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonIn.toJSONString());
        addDisposable(mApiServer.MergeCarData(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                mBaseView.getMergeStatus();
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
    public void emptyData() {
        mBaseView.showLoading();
        addDisposable(mApiServer.getEmptyData(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                EmptyCarDataBean bean = JSONObject.parseObject(o,EmptyCarDataBean.class);
                mBaseView.getEmptyData(bean);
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
    public void getGoodsRecommended(int page, int size) {
        mBaseView.showLoading();
        // page and size pass through unchanged, and the result is parsed as
        // PaySucceedRecommendedBean.
        addDisposable(mApiServer.getCartGoodsPage(page, size), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                PaySucceedRecommendedBean bean = JSONObject.parseObject(o,PaySucceedRecommendedBean.class);
                mBaseView.setGoodsRecommended(bean);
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
    public void getGoodsCarList(int page, int pageSize) {
        mBaseView.showLoading();
        // fastjson maps the reply string onto GoodsCarListBean by matching field names, and the
        // bean then goes to setGoodsCarList.
        addDisposable(mApiServer.getGoodsCarList(page, pageSize), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                GoodsCarListBean bean = JSONObject.parseObject(o,GoodsCarListBean.class);
                mBaseView.setGoodsCarList(bean);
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
    public void deleteGoodsItem(int goodsSkuId, int position, boolean isCheckbox) {
        mBaseView.showLoading();
        JSONObject jsonIn = new JSONObject();
        jsonIn.put("goodsSkuId",goodsSkuId);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonIn.toJSONString());
        addDisposable(mApiServer.deleteGoodsCar(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                mBaseView.getDeleteGoodsCarStatus(position, isCheckbox);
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
    public void clearCloseGoods() {
        mBaseView.showLoading();
        // The body is an empty JSON object, so this call passes no ids.
        JSONObject jsonIn = new JSONObject();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonIn.toJSONString());
        addDisposable(mApiServer.clearCloseGoodsCar(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                mBaseView.getCleanCloseGoodsStatus();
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
    public void updateCarNum(int goodsNum, int goodsSkuId, int position, boolean isAdd) {
        mBaseView.showLoading();
        JSONObject jsonIn = new JSONObject();
        jsonIn.put("goodsNum",goodsNum);
        jsonIn.put("goodsSkuId",goodsSkuId);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonIn.toJSONString());
        addDisposable(mApiServer.updateCartGoodsNum(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                mBaseView.getUpdateCarNum(goodsNum, position, isAdd);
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
    public void setPayDefeatedInfo(ArrayList<Integer> skuIdList) {
        mBaseView.showLoading();
        JSONObject jsonIn = new JSONObject();
        jsonIn.put("skuIdList",skuIdList);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonIn.toJSONString());
        addDisposable(mApiServer.verifyCartGoods(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                PayGoodsDefeatedInfoBean bean = JSONObject.parseObject(o,PayGoodsDefeatedInfoBean.class);
                mBaseView.getPayDefeatedInfo(bean);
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
