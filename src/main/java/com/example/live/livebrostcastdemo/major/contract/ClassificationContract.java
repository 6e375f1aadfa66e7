/*
 * Pairs a presenter that fetches a category list for a parent id string with a view that gets it
 * as a ClassificationBean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.ClassificationBean;

/**
 *   分类
 */
public interface ClassificationContract {

    public interface Presenter {
        void getClassifyList(String parentId);
    }

    public interface View extends BaseView {
        void setClassifyList(ClassificationBean classificationBean);
    }

}
