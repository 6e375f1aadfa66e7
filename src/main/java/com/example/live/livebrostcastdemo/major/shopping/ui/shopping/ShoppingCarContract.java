/*
 * Defines the two sides of the cart screen: each Presenter request has a View callback that
 * receives its result. For example, getGoodsCarList leads to setGoodsCarList, and
 * setPayDefeatedInfo leads to getPayDefeatedInfo. The callbacks that carry no bean echo back the
 * row position and flags passed to the request, so the view can update the right item.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.shopping;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.EmptyCarDataBean;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.MergeCartListBean;
import com.example.live.livebrostcastdemo.bean.PayGoodsDefeatedInfoBean;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;

import java.util.ArrayList;

public interface ShoppingCarContract {
    interface View extends BaseView {
        void getMergeStatus();  //合并数据

        void getEmptyData(EmptyCarDataBean bean); //空购物车数据

        void setGoodsRecommended(PaySucceedRecommendedBean bean); //购物车推荐商品

        /**
         * position and isCheckbox come back unchanged from deleteGoodsItem; the request itself
         * sends only goodsSkuId.
         */
        void getDeleteGoodsCarStatus(int position, boolean isCheckbox); //删除购物车商品

        /**
         * carNum is the quantity that was sent with the request, not a count read back from the
         * reply.
         */
        void getUpdateCarNum(int carNum, int position, boolean isAdd); //修改购物车数量

        void getCleanCloseGoodsStatus(); //清空失效商品

        void setGoodsCarList(GoodsCarListBean bean); //获取购物车列表

        void getPayDefeatedInfo(PayGoodsDefeatedInfoBean bean); //验证购物车商品
    }

    interface Presenter {
        void MergeData(ArrayList<MergeCartListBean> list);  //合并数据

        void emptyData();  //空购物车数据

        void getGoodsRecommended(int page, int size);  //购物车推荐商品

        void deleteGoodsItem(int goodsSkuId, int position, boolean isCheckbox);  //删除购物车商品

        void updateCarNum(int carNum, int goodsSkuId, int position, boolean isAdd); //修改购物车数量

        void clearCloseGoods(); //清空失效商品

        void getGoodsCarList(int page, int pageSize); //加载购物车列表

        void setPayDefeatedInfo(ArrayList<Integer> skuIdList); //验证购物车商品
    }
}
