/*
 * Empty contracts: the type-selection screen uses only what BaseView declares.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import com.example.live.livebrostcastdemo.base.BaseView;

public interface SalesReturnContract {
    interface View extends BaseView {

    }
    interface Presenter {

    }
}
