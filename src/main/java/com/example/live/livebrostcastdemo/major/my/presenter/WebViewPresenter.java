/*
 * Binds a web view screen to the base presenter. It adds no requests or state of its own and only
 * passes the view to the superclass.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.major.contract.WebViewContract;

public class WebViewPresenter extends BasePresenter<WebViewContract.View> implements WebViewContract.Presenter {

    public WebViewPresenter(WebViewContract.View view) {
        super(view);

    }
}
