/*
 * Holds a delivery result in the code, message, timestamp and data layout, where data pairs a
 * status string with a list of goods entries. Each entry carries an int goods id and three strings
 * for a picture, a title and spec values. The class does no parsing or validation; its accessors
 * hand fields in and out unchanged.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class DeliveryGoodsList {

    private int code;
    private String msg;
    private long timestamp;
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

    public static class DataBean {

        /**
         * Kept as a free-form String, so the class does not restrict which status values can
         * appear.
         */
        private String deliveryStatus;
        /**
         * The setter stores the list reference as is and the getter returns it, so callers share
         * the list and may change it.
         */
        private List<OpenNoDeliveryGoodsListBean> openNoDeliveryGoodsList;

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public List<OpenNoDeliveryGoodsListBean> getOpenNoDeliveryGoodsList() {
            return openNoDeliveryGoodsList;
        }

        public void setOpenNoDeliveryGoodsList(List<OpenNoDeliveryGoodsListBean> openNoDeliveryGoodsList) {
            this.openNoDeliveryGoodsList = openNoDeliveryGoodsList;
        }

        public static class OpenNoDeliveryGoodsListBean {

            /**
             * An int field that reads as 0 when never set.
             */
            private int goodsId;
            private String goodsSkuPic;
            private String goodsTitle;
            /**
             * Despite the List in its name this is a single String; any splitting into separate
             * values is left to the caller.
             */
            private String goodsSkuSpecValList;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsSkuPic() {
                return goodsSkuPic;
            }

            public void setGoodsSkuPic(String goodsSkuPic) {
                this.goodsSkuPic = goodsSkuPic;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsSkuSpecValList() {
                return goodsSkuSpecValList;
            }

            public void setGoodsSkuSpecValList(String goodsSkuSpecValList) {
                this.goodsSkuSpecValList = goodsSkuSpecValList;
            }
        }
    }
}
