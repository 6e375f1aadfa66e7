/*
 * Defines the presenter requests for the review screen and the view callbacks that display their
 * results. The requests cover the rating, review pages, SKU specs, adding to the cart, the cart
 * count, and review likes.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.bean.LoadRatingBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;

public interface EvaluateContract {
    interface View extends BaseView {
        void setLoadRating(LoadRatingBean loadRatingBean);
        void setOrderList(OrderListBean orderListBean);
        void setGoodsSpecSku(GoodsSpecSkuBean goodsSpecSkuBean);
        void setGoodsCarCount(GoodsCarCount goodsCarCount);
        void getGoodsCarStatus();
        void getLikeStatus();
    }
    interface Presenter {
        void getLoadRating(String ItemId);
        /**
         * pageSize is passed as a string. EvaluateActivity always sends "10" with isOneself 0.
         */
        void getOrderList(String goodsId,int pageNo,String pageSize,int isOneself);
        void getGoodsSpecSku(String id);
        void AddGoodsCar(String goodsId, int goodsNum, int goodsSkuId);
        void getGoodsCarCount();
        /**
         * EvaluateActivity passes type 1 when a review is liked and 2 when it is unliked.
         */
        void clickGood(int id, int type);
    }
}
