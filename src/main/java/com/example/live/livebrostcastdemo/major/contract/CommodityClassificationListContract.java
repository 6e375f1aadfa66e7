/*
 * Pairs a presenter that fetches one page of goods for a category tag, with page number and size
 * as strings, with a view that gets a GoodsTagBean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.GoodsTagBean;

/**
 *   商品标签分类二级列表
 */
public interface CommodityClassificationListContract {

    public interface Presenter {
        void getGoodsTagPage(String categoryTagId, String pageNo,String pageSize);

    }

    public interface View extends BaseView {
        void setGoodsTagPage(GoodsTagBean goodsTagBean);
    }

}
