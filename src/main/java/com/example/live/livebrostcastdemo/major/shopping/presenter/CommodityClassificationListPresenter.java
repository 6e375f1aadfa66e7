/*
 * Fetches one page of goods for a category tag and passes the parsed GoodsTagBean to the view,
 * showing the loading indicator around the request. The page number and size are strings and are
 * passed to the API as the caller supplies them.
 */
package com.example.live.livebrostcastdemo.major.shopping.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.GoodsTagBean;
import com.example.live.livebrostcastdemo.major.contract.CommodityClassificationListContract;

public class CommodityClassificationListPresenter extends BasePresenter<CommodityClassificationListContract.View> implements CommodityClassificationListContract.Presenter {

    public CommodityClassificationListPresenter(CommodityClassificationListContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getGoodsTagPage(String categoryTagId, String pageNo, String pageSize) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getGoodsTag(categoryTagId, pageNo, pageSize), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                GoodsTagBean goodsTagBean = JSON.parseObject(response, GoodsTagBean.class);
                mBaseView.setGoodsTagPage(goodsTagBean);
                // Unlike on the error path, hiding happens after the view has the page, so it runs
                // only if parsing and setGoodsTagPage both return normally.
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
