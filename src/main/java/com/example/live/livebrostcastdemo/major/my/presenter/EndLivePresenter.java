/*
 * Binds an EndLiveContract view to BasePresenter and defines nothing else; the class only supplies
 * the constructor.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.major.contract.EndLiveContract;

public class EndLivePresenter extends BasePresenter<EndLiveContract.View> implements EndLiveContract.Presenter {
    public EndLivePresenter(EndLiveContract.View baseView) {
        super(baseView);
    }
}
