/*
 * Defines the order-form screen's contract: Presenter lists the calls the screen makes to fetch a
 * UUID, submit the order, load addresses, price freight and check undeliverable goods, and View
 * lists the callbacks through which each result returns.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.orderform;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.AddressListBean;
import com.example.live.livebrostcastdemo.bean.DeliveryGoodsList;
import com.example.live.livebrostcastdemo.bean.FregihtAmountBean;
import com.example.live.livebrostcastdemo.bean.FreightBean;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.GetUUIDBean;
import com.example.live.livebrostcastdemo.bean.goodsRequestList;

import java.util.ArrayList;
import java.util.List;

public interface OrderFormContract {

    interface Presenter {
        void getUUID();

        /**
         * All order fields except addOrderType are strings; the uuid argument is the one delivered
         * earlier to setUUID.
         */
        void PutAddress( List<goodsRequestList> goodsRequestList,String payType,String receiverId,String remark,String shouldPayAmount,String uuid,int addOrderType);

        void getAddressList(int userId);

        void calculateByGoods(List<FreightBean> openFreightRequestList,String provinceCode);

        void noDeliveryGoodsList(String provinceCode,ArrayList<Integer> skuIdList);

    }

    interface View extends BaseView {
        void setUUID(GetUUIDBean getUUIDBean);

        /**
         * Receives the parsed result of PutAddress.
         */
        void GetOrderStatus(GetOrderStutasBean getOrderStutasBean);

        void setAddressList(AddressListBean addressListBean);

        void getFreight(FregihtAmountBean fregihtAmountBean);

        /**
         * Failure path of calculateByGoods; it carries no message, unlike BaseView's error
         * reporting.
         */
        void FreightError();

        void getDeliveryGoodsList(DeliveryGoodsList deliveryGoodsList);
    }
}
