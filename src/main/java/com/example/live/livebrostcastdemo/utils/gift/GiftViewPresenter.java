package com.example.live.livebrostcastdemo.utils.gift;

import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.major.contract.GiftViewContract;

/**
 * Presenter of one gift page. The page only shows the gifts it is given, so there is no request.
 */
public class GiftViewPresenter extends BasePresenter<GiftViewContract.View> implements GiftViewContract.Presenter {
    public GiftViewPresenter(GiftViewContract.View baseView) {
        super(baseView);
    }
}
