/*
 * Contract for a goods detail screen. For a goods id, the presenter loads details, orders,
 * descriptions, spec SKUs and recommendations, records a visit, and adds to and counts the cart.
 * The view receives each result as its bean through a setter.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsDesBean;
import com.example.live.livebrostcastdemo.bean.GoodsRecommendedBean;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.bean.ShopDetailsInfoBean;

public interface ShopDetailsContract {
    interface Presenter {
        void getDetailsBean(String id);
        /**
         * The goods id and page size are strings, while the page number and isOneself are ints.
         */
        void getOrderList(String goodsId, int pageNo, String pageSize, int isOneself);
        void addVisit(String goodsId, int userId);
        /**
         * Here the page and size are both ints, unlike getOrderList, where the page size is a
         * string.
         */
        void getGoodsDesc(String goodsId,int page ,int size);
        void getGoodsSpecSku(String goodsId);
        /**
         * goodsId is a string, while the quantity and the SKU id are ints.
         */
        void AddGoodsCar(String goodsId,int goodsNum,int goodsSkuId);
        void getGoodsCarCount();
        void getGoodsRecommended(String goodsId);

    }

    interface View extends BaseView {
        void setDetailsInfo(ShopDetailsInfoBean shopDetailsInfoBean);

        void setOrderList(OrderListBean orderListBean);

        void setGoodsDes(GoodsDesBean goodsDesBean);

        void setGoodsSpecSku(GoodsSpecSkuBean goodsSpecSkuBean);

        /**
         * Unlike the other View methods, this one takes no argument, so it carries no result data
         * with it.
         */
        void getGoodsCarStatus();

        void setGoodsCarCount(GoodsCarCount goodsCarCount);

        void setGoodsRecommended(GoodsRecommendedBean goodsRecommendedBean);
    }
}
