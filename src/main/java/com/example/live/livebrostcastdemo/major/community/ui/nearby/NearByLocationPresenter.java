/*
 * Presenter for the nearby-location screen; it only hands its view to BasePresenter and adds no
 * behaviour of its own.
 */
package com.example.live.livebrostcastdemo.major.community.ui.nearby;

import com.example.live.livebrostcastdemo.base.BasePresenter;

public class NearByLocationPresenter extends BasePresenter<NearByLocationContract.View> implements NearByLocationContract.Presenter{
    public NearByLocationPresenter(NearByLocationContract.View mView) {
        super(mView);
    }

}
