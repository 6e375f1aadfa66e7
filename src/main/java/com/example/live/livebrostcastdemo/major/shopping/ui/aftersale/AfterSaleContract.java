/*
 * Declares the two sides of the after-sale screen: the Presenter sends page, cancel and delete
 * requests, and the View receives the parsed page or a success signal for each.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.aftersale;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LoadPostInfoBean;

public interface AfterSaleContract {

    interface View extends BaseView {
        void getPostSaleInfo(LoadPostInfoBean postSaleBean); //获取售后信息

        void cancelApplyStatus();

        void deleteStatus();
    }

    abstract  interface Presenter {
        void loadPostSalePage(int pageNo, int pageSize); //获取售后信息

        void cancelApply(int postsaleId);

        void deleteByUser(int postsaleId);
    }
}
