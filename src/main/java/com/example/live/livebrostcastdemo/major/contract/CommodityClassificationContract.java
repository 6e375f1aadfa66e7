/*
 * Pairs a presenter that fetches a selection list for a category and a filtered, paged goods query
 * with a view that gets each result as its own bean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.SelectedGoodsTagBean;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;

import java.util.List;

/**
 *   商品标签分类
 */
public interface CommodityClassificationContract {

    public interface Presenter {
        void getSelectedList(String categoryId);

        /**
         * Every filter value, prices and paging numbers included, is passed as a string; brands
         * and subcategories are lists of id strings.
         */
        void getSelectedGoodsAndTag(String orderByField, List<String> brandIds, String categoryId, String maxPrice, String minPrice, String pageNo, String pageSize,
                                    List<String> subCategoryIds);
    }

    public interface View extends BaseView {
        void setSelectedList(SelectedListBean selectedListBean);

        void setSelectedGoodsAndTag(SelectedGoodsTagBean selectedGoodsTagBean);
    }

}
