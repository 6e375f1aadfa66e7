/*
 * Presenter for the search screen with no behavior of its own; it only passes the view to
 * BasePresenter.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import com.example.live.livebrostcastdemo.base.BasePresenter;

public class SearchShoppingPresenter extends BasePresenter<SearchShoppingContract.View> implements SearchShoppingContract.Presenter {

    public SearchShoppingPresenter(SearchShoppingContract.View view) {
        super(view);
    }
}
