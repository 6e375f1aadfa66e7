package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;

/**
 *   直播间打赏礼物弹出
 */
public interface GiftViewContract {

    /**
     * Neither side declares any call, so only what BaseView provides applies.
     */
    public interface Presenter {


    }

    public interface View extends BaseView {

    }

}
