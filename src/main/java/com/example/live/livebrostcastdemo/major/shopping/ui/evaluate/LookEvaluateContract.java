/*
 * Pairs the review screen with its presenter: the presenter fetches pages of waiting orders and
 * posted reviews, and the view receives the parsed beans through setMyOrderList and setOrderList.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;

public interface LookEvaluateContract {
    interface View extends BaseView {

        void setMyOrderList(MyOrderListBean bean);

        void setOrderList(OrderListBean bean);

    }

    interface Presenter {

        /**
         * The activity passes orderState "wait_evaluate" with page size "20".
         */
        void getMyOrderList(String orderState, int Page, String pageSize);//订单列表

        /**
         * The activity always passes an empty goodsId and isOneself 1.
         */
        void getOrderList(String goodsId, int pageNo, String pageSize, int isOneself);//订单商品评价列表

    }
}
