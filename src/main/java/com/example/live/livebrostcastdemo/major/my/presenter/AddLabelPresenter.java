/*
 * Binds an AddLabelContract view to BasePresenter; no requests are defined here, only the
 * constructor that passes the view up.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.major.contract.AddLabelContract;

public class AddLabelPresenter extends BasePresenter<AddLabelContract.View> implements AddLabelContract.Presenter {
    public AddLabelPresenter(AddLabelContract.View baseView) {
        super(baseView);
    }
}
