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
         * Receives the row position, the result bean and the apply type that were requested.
         */
        void getApplyDrawback(int position, ApplyPostasaleBean bean, String type);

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

        void CancelOrder(String cancelDetail,String orderSn);

        /**
         * position is not sent; it comes back to the view to match the answer to its row.
         */
        void getApplyDrawbackStatus(String applyType,int goodsSkuId,int orderId,int position);

        void DeleteOrder(int orderId);

        void setLoadPostSaleWhy(int orderId);

        void confirmOrder(String orderSn);
    }

}
