/*
 * Presenter that only hands its view to BasePresenter and adds no requests of its own.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import com.example.live.livebrostcastdemo.base.BasePresenter;

public class SalesReturnPresenter extends BasePresenter<SalesReturnContract.View> implements SalesReturnContract.Presenter{
    public SalesReturnPresenter(SalesReturnContract.View baseView) {
        super(baseView);
    }
}
