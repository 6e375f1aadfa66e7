package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;

/**
 *   连麦结束弹窗
 */
public interface EndLiveContract {

    /**
     * Neither side declares any call, so only what BaseView provides applies.
     */
    public interface Presenter {


    }

    public interface View extends BaseView {

    }

}
