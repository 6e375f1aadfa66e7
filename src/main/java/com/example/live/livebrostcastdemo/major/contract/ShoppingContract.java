/*
 * Contract for the shop home: the presenter loads banners, a page of recommended goods and the
 * cart count. The view receives banners and recommendations as lists of inner DataBean records
 * rather than whole response beans.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.RecommendListBean;
import com.example.live.livebrostcastdemo.bean.ShopGetBannerBean;

import java.util.List;

public interface ShoppingContract {

    interface Presenter {
        void getBannerList();

        void getRecommend(int currentPage, int pageSize);

        void getGoodsCarCount();
    }

    interface View extends BaseView {
        void setBannerList(List<ShopGetBannerBean.DataBean> bannerBeans);

        void setRecommend(List<RecommendListBean.DataBean.RecordsBean> dataBeans);

        void setGoodsCarCount(GoodsCarCount dataBeans);
    }
}
