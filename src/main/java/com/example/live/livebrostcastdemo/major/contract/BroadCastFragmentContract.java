/*
 * Pairs a presenter that fetches live channels with no arguments with a view that gets them as a
 * LiveChanneBean; showLoading and hideLoading repeat methods BaseView already offers.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;

/**
 *   开播fragment
 */
public interface BroadCastFragmentContract {

    public interface Presenter {

        void getLiveChanne();

    }

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onSuccessLive(LiveChanneBean liveChanne);
    }

}
