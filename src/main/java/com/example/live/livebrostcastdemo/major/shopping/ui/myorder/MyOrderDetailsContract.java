package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.ApplyPostasaleBean;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.LoadPostSaleWhyBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;

/**
 * Contract between the order-detail screen and its presenter.
 */
public interface MyOrderDetailsContract {
    interface View extends BaseView{
        //设置订单详情的方法
        void setOrderDetailsInfo(OrderDetailsInfo data);

        void PayStatus(GetOrderStutasBean bean);
         void CancelOrderStatus();

        /**
         * Receives the type value, the result bean and a message string.
         */
        void getApplyDrawback(int type, ApplyPostasaleBean data, String msg);

        void DeleteStatus();

        void getLoadPostSaleWhy(LoadPostSaleWhyBean data);

        void getConfirmStatus();
    }

    /**
     * Ids arrive as both int and String; order_sn is a String.
     */
    interface Presenter{

        //获取订单详情的方法
        void getOrderDetailsInfo(int id);

        void payAgain(String order_sn);

        void CancelOrder(String order_sn,String reason);

        /**
         * The prices and quantity are ints, so any fractional amount must be converted before
         * calling.
         */
        void getApplyDrawbackStatus(String promoId,int goodId,int newPrice,int num);

        /**
         * The parameter is named goodId, yet the list contract's DeleteOrder calls it orderId.
         */
        void DeleteOrder(int goodId);

        void setLoadPostSaleWhy(int goodId);

        void confirmOrder(String orderId);
    }

}
