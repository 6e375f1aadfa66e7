/*
 * Pairs an empty view contract, which extends BaseView, with an empty presenter contract.
 */
package com.example.live.livebrostcastdemo.major.community.ui.nearby;

import com.example.live.livebrostcastdemo.base.BaseView;

public interface NearByLocationContract {
    interface View extends BaseView {

    }

    interface Presenter {
    }
}
