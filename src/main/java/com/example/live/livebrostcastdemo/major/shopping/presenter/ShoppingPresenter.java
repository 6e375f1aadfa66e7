/*
 * Feeds the shop home screen from three requests: banners, a page of recommended goods and the
 * cart item count. Each shows the loading indicator and hides it first thing on success or error.
 * The view gets the banner data, the records of the recommended page, or the whole cart count
 * bean, and any error text goes to onError.
 */
package com.example.live.livebrostcastdemo.major.shopping.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.RecommendListBean;
import com.example.live.livebrostcastdemo.bean.ShopGetBannerBean;
import com.example.live.livebrostcastdemo.major.contract.ShoppingContract;

import java.util.HashMap;
import java.util.Map;

public class ShoppingPresenter extends BasePresenter<ShoppingContract.View> implements ShoppingContract.Presenter {
    public ShoppingPresenter(ShoppingContract.View view) {
        super(view);
    }

    @Override
    public void getBannerList() {
        mBaseView.showLoading();
        addDisposable(mApiServer.getBanner(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                mBaseView.hideLoading();
                ShopGetBannerBean shopGetBannerBean = JSON.parseObject(response, ShopGetBannerBean.class);
                // The view receives getData() from the parsed response rather than the whole bean.
                mBaseView.setBannerList(shopGetBannerBean.getData());
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void getRecommend(int pageNo, int pageSize) {
        mBaseView.showLoading();
        // Paging values are turned into strings for the map given to getRecommendList;
        // getRecommend(1, 20) puts pageNo "1" and pageSize "20".
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        addDisposable(mApiServer.getRecommendList(map), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                mBaseView.hideLoading();
                // The raw response text is logged at error level under the tag "onSuccess" before
                // parsing.
                Log.e("onSuccess", response);
                RecommendListBean recommendListBean = JSON.parseObject(response, RecommendListBean.class);
                // Only getData().getRecords() reaches the view; the rest of the parsed bean is
                // dropped.
                mBaseView.setRecommend(recommendListBean.getData().getRecords());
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
}
