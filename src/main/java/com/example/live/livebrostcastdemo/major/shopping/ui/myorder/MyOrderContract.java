package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;

/**
 * Contract between the order-list screen and its presenter.
 */
public interface MyOrderContract {
    interface View extends BaseView{
        //设置订单列表的方法
        void setMyOrderList(MyOrderListBean data);

        /**
         * Receives the result of Presenter.payAgain.
         */
        void PayStatus(GetOrderStutasBean bean);

        void DeleteStatus();

        void getConfirmStatus();


    }

    /**
     * DeleteOrder takes the int order id, while confirmOrder takes the order number.
     */
    interface Presenter{

        //获取订单列表的方法
        void getMyOrderList(String orderStatus,int pageNo,String pageSize);


        //支付
        void payAgain(String orderSn);

        //删除订单
        void DeleteOrder(int orderId);

        //确认收货
        void confirmOrder(String orderSn);
    }

}
