/*
 * Declares empty presenter and view contracts, so the view carries only what BaseView declares.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;

/**
 *   关于我们
 */
public interface AboutUsContract {

    public interface Presenter {


    }

    public interface View extends BaseView {

    }

}
