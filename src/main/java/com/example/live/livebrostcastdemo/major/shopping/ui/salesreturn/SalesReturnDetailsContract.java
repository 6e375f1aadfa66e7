/*
 * Pairs the post-sale detail requests with the screen that shows their results: a Presenter method
 * starts each request and, on success, the presenter calls the matching View method.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LoadLogistaicsAllBean;
import com.example.live.livebrostcastdemo.bean.PostSaleInfoBean;

public interface SalesReturnDetailsContract {
    interface Presenter{
        void setPostSaleInfo(int postsaleId);
        void cancelApply(int postsaleId);
        void deleteByUser(int postsaleId);
        void loadLogisticsAll();
        void AddDeliverInfo(String deliverCompanyCode, String deliverNo, int postsaleId);
        void updateDeliverInfo(String deliverCompanyCode, String deliverNo, int postsaleId);
    }
    /**
     * Both deliver-info requests report success through the same getDeliverInfoStatus, and
     * failures reach the view through BaseView's onError.
     */
    interface View extends BaseView{
        void getPostSaleInfo(PostSaleInfoBean bean);
        void cancelApplyStatus();
        void deleteStatus();
        void getLogisticsAll(LoadLogistaicsAllBean bean);
        void getDeliverInfoStatus();
    }
}
