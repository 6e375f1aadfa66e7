/*
 * Supplies the category goods screen through two requests. getSelectedList loads the selections
 * for a category. getSelectedGoodsAndTag posts the sort field, brands, price range, subcategories
 * and paging as a JSON body and returns the matching goods. Each request shows the loading
 * indicator first, hides it on both outcomes, and hands the view either a parsed bean or the error
 * message.
 */
package com.example.live.livebrostcastdemo.major.shopping.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.SelectedGoodsTagBean;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;
import com.example.live.livebrostcastdemo.major.contract.CommodityClassificationContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommodityClassificationPresenter extends BasePresenter<CommodityClassificationContract.View> implements CommodityClassificationContract.Presenter {

    public CommodityClassificationPresenter(CommodityClassificationContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getSelectedList(String categoryId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getSelectedList(categoryId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                mBaseView.hideLoading();
                SelectedListBean selectedListBean = JSON.parseObject(response, SelectedListBean.class);
                mBaseView.setSelectedList(selectedListBean);
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void getSelectedGoodsAndTag(String orderByField, List<String> brandIds, String categoryId, String maxPrice, String minPrice, String pageNo, String pageSize, List<String> subCategoryIds) {
        mBaseView.showLoading();
        // The keys go into a fastjson JSONObject, so brandIds and subCategoryIds become JSON
        // arrays while prices and paging stay JSON strings, e.g. "pageNo":"1". Under fastjson's
        // default settings, keys whose value is null are left out of the serialized text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderByField", orderByField);
        jsonObject.put("brandIds", brandIds);
        jsonObject.put("categoryId", categoryId);
        jsonObject.put("maxPrice", maxPrice);
        jsonObject.put("minPrice", minPrice);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("subCategoryIds", subCategoryIds);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toJSONString());
        addDisposable(mApiServer.getSelectedGoodsAndTag(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                SelectedGoodsTagBean selectedGoodsTagBean = JSON.parseObject(response, SelectedGoodsTagBean.class);
                mBaseView.setSelectedGoodsAndTag(selectedGoodsTagBean);
                // Here the indicator is hidden only after setSelectedGoodsAndTag returns, whereas
                // getSelectedList hides it before parsing.
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }
}
