/*
 * Holds the details view through BasePresenter and makes no requests of its own.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.example.live.livebrostcastdemo.base.BasePresenter;

public class EvaluateDetailsPresenter extends BasePresenter<EvaluateDetailsContract.View> implements EvaluateDetailsContract.Presenter {
    public EvaluateDetailsPresenter(EvaluateDetailsContract.View baseView) {
        super(baseView);
    }
}
