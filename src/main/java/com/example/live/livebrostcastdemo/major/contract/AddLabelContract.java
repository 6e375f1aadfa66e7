/*
 * Declares empty presenter and view contracts; the view adds nothing to BaseView.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;

/**
 *   添加标签
 */
public interface AddLabelContract {

    public interface Presenter {


    }

    public interface View extends BaseView {

    }

}
