/*
 * Models an after-sale application response: the envelope plus data with the refundable amount,
 * goods amount, shipping amount and whether return shipping applies. Both the outer class and
 * DataBean implement Serializable, so the whole object can be written with Java serialization, for
 * example into an Intent extra.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;

public class ApplyPostasaleBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * The outer object serializes only if this field's type is Serializable too, which DataBean
     * is.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Amounts are held as Strings, so any arithmetic or comparison needs parsing first, and a
         * value such as "12.50" keeps its exact text.
         */
        private String applyDrawbackAmount;
        private String goodsAmount;
        private String orderLogisticsAmount;
        private boolean returnLogistics;

        public String getApplyDrawbackAmount() {
            return applyDrawbackAmount;
        }

        public void setApplyDrawbackAmount(String applyDrawbackAmount) {
            this.applyDrawbackAmount = applyDrawbackAmount;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(String goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getOrderLogisticsAmount() {
            return orderLogisticsAmount;
        }

        public void setOrderLogisticsAmount(String orderLogisticsAmount) {
            this.orderLogisticsAmount = orderLogisticsAmount;
        }

        public boolean isReturnLogistics() {
            return returnLogistics;
        }

        public void setReturnLogistics(boolean returnLogistics) {
            this.returnLogistics = returnLogistics;
        }
    }
}
