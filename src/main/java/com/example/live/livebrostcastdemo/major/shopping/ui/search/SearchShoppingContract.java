/*
 * Empty MVP contract for the search screen; its View only inherits BaseView.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import com.example.live.livebrostcastdemo.base.BaseView;

public interface SearchShoppingContract {
    interface View extends BaseView {
    }

    interface Presenter {
    }
}
