/*
 * Requests a page of search results through mApiServer, parses the JSON string reply into a
 * SearchListBean with fastjson, and hands it to the view, showing a loading indicator around the
 * request.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.SearchListBean;

public class SearchStatusPresenter extends BasePresenter<SearchStatusContract.View> implements SearchStatusContract.Presenter{

    public SearchStatusPresenter(SearchStatusContract.View baseView) {
        super(baseView);
    }

    @Override
    public void loadSearchGoods(String keyword, String sort, int page,int pageSize) {
        mBaseView.showLoading();
        addDisposable(mApiServer.loadSearchGoods(keyword,sort,page,pageSize), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String o) {
                // On success the data reaches the view before hideLoading. On error the order is
                // reversed, so the indicator is gone before the error is reported.
                SearchListBean bean = JSONObject.parseObject(o,SearchListBean.class);
                mBaseView.getSearchGoods(bean);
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
