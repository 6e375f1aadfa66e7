/*
 * Empty view and presenter contracts for the details screen.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.example.live.livebrostcastdemo.base.BaseView;

public interface EvaluateDetailsContract {
    interface View extends BaseView {

    }

    interface Presenter {

    }
}
