/*
 * Pairs the search screen's view, which receives a parsed SearchListBean, with a presenter that
 * loads one page of goods for a keyword and sort order.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.SearchListBean;

public interface SearchStatusContract {
    interface View extends BaseView {
        void getSearchGoods(SearchListBean bean);
    }

    interface Presenter {
        void loadSearchGoods(String keyword, String sort, int page, int pageSize);//加载搜索商品
    }
}
