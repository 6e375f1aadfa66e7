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
     * Note the mixed id types: DeleteOrder takes an int, while confirmOrder takes a String.
     */
    interface Presenter{

        //获取订单列表的方法
        void getMyOrderList(String status,int state,String getCPage);


        //支付
        void payAgain(String num);

        //删除订单
        void DeleteOrder(int orderId);

        //确认收货
        void confirmOrder(String orderId);
    }

}
