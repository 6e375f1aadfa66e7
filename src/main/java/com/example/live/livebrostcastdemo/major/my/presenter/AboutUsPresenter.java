/*
 * Binds an AboutUsContract view to BasePresenter and declares nothing of its own beyond the
 * constructor that passes the view up.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.major.contract.AboutUsContract;

public class AboutUsPresenter extends BasePresenter<AboutUsContract.View> implements AboutUsContract.Presenter {
    public AboutUsPresenter(AboutUsContract.View baseView) {
        super(baseView);
    }
}
