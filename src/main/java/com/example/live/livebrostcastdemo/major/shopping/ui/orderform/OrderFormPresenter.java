/*
 * Implements the order-form presenter: each method shows loading, sends one request through
 * mApiServer registered with addDisposable, parses the response string with fastjson into a bean
 * and passes it to the matching View callback before hiding loading. The three methods with
 * request bodies build a JSONObject and send it as UTF-8 JSON. Failures differ: getUUID,
 * PutAddress and getAddressList forward the message to onError, calculateByGoods calls
 * FreightError, and noDeliveryGoodsList only hides loading. mBaseView, mApiServer and
 * addDisposable come from BasePresenter.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.orderform;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.AddressListBean;
import com.example.live.livebrostcastdemo.bean.DeliveryGoodsList;
import com.example.live.livebrostcastdemo.bean.FregihtAmountBean;
import com.example.live.livebrostcastdemo.bean.FreightBean;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.GetUUIDBean;
import com.example.live.livebrostcastdemo.bean.goodsRequestList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderFormPresenter extends BasePresenter<OrderFormContract.View> implements OrderFormContract.Presenter {


    /**
     * The given view becomes mBaseView through the base constructor, and every callback below
     * targets it.
     */
    public OrderFormPresenter(OrderFormContract.View view) {
        super(view);
    }

    @Override
    public void getUUID() {
        mBaseView.showLoading();
        // BaseObserver receives mBaseView; onSuccess gets the raw response body as a string.
        addDisposable(mApiServer.getUUID(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                GetUUIDBean getUUIDBean = JSON.parseObject(t, GetUUIDBean.class);
                mBaseView.setUUID(getUUIDBean);
                // Loading is hidden only after setUUID returns, so the view handles the result
                // while the indicator still shows.
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.onError(errorMsg);
                mBaseView.hideLoading();
            }
        });
    }

    @Override
    public void PutAddress(List<goodsRequestList> goodsRequestList,
                           String payType, String receiverId, String remark, String shouldPayAmount, String uuid,int addOrderType) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // fastjson serializes the list's elements as nested JSON objects inside the body.
        jsonObject.put("goodsRequestList",goodsRequestList);
        jsonObject.put("payType", payType);//string 支付类型
        jsonObject.put("receiverId", receiverId);//收货人id
        jsonObject.put("remark", remark);//string  订单备注
        jsonObject.put("shouldPayAmount", shouldPayAmount);//实付金额  string
        jsonObject.put("uuid",uuid);
        // addOrderType is the only int field, so it goes out as a JSON number while the other
        // values are JSON strings.
        jsonObject.put("addOrderType",addOrderType);
        // Logs the full request JSON, receiver id and remark included, at error level on every
        // submit.
        Log.e("PutAddress",jsonObject.toJSONString());
        // With the utf-8 charset in the media type, OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        addDisposable(mApiServer.putAddress(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                Log.e("PutAddress>>>>>",t);
                GetOrderStutasBean getOrderStutasBean = JSON.parseObject(t, GetOrderStutasBean.class);
                mBaseView.GetOrderStatus(getOrderStutasBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                // Here loading is hidden before onError, the reverse of the order in getUUID.
                mBaseView.hideLoading();
                Log.e("onError",errorMsg);
                mBaseView.onError(errorMsg);
            }
        });
    }

    @Override
    public void getAddressList(int userId) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getAddressList(userId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                AddressListBean addressListBean = JSON.parseObject(t, AddressListBean.class);
                mBaseView.setAddressList(addressListBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.hideLoading();
                mBaseView.onError(errorMsg);

            }
        });
    }

    @Override
    public void calculateByGoods(List<FreightBean> openFreightRequestList,String provinceCode) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The body comes out as {"openFreightRequestList":[...],"provinceCode":"..."}, one entry
        // per FreightBean passed in.
        jsonObject.put("openFreightRequestList", openFreightRequestList);
        jsonObject.put("provinceCode", provinceCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        addDisposable(mApiServer.calculateByGoods(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                FregihtAmountBean fregihtAmountBean = JSON.parseObject(t, FregihtAmountBean.class);
                mBaseView.getFreight(fregihtAmountBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.hideLoading();
                // The server's error message is dropped; the view only learns that freight failed.
                mBaseView.FreightError();

            }
        });
    }

    @Override
    public void noDeliveryGoodsList(String provinceCode,ArrayList<Integer> skuIdList) {
        mBaseView.showLoading();
        JSONObject jsonObject= new JSONObject();
        jsonObject.put("skuIdList",skuIdList);                  //list<int>  商品列表
        jsonObject.put("provinceCode",provinceCode);    //string 省份编码
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
        addDisposable(mApiServer.noDeliveryGoodsList(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                // JSONObject.parseObject is the same static fastjson parser that JSON.parseObject
                // calls elsewhere.
                final DeliveryGoodsList list = JSONObject.parseObject(t, DeliveryGoodsList.class);
                    mBaseView.getDeliveryGoodsList(list);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                // No view callback runs on failure, so getDeliveryGoodsList is never called and
                // the screen keeps its previous state.
                mBaseView.hideLoading();

            }
        });
    }
}
