/*
 * Empty presenter and view pair for a web view screen; the view has only what BaseView declares.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;

public interface WebViewContract {
    interface Presenter {
    }

    interface View extends BaseView {
    }

}
