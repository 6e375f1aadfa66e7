/*
 * Models one order in detail: an int code, a String msg and a long timestamp wrap a DataBean
 * holding ids, status, amounts, payment countdown fields, the last logistics entry, the receiver
 * address and a list of purchased lines. The line type OrderitemGoodsResponseBean and its
 * SpecListBean implement Serializable, so a line can be serialized on its own, while DataBean and
 * the outer object are not Serializable. This SpecListBean is the superclass of the spec types in
 * MyOrderListBean and OrderListBean, so edits to it reach those classes too.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsInfo {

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

    /**
     * Holds every field for a single order; orderId is an int while orderSn is a String, and the
     * two are stored independently.
     */
    public static class DataBean {

        private int orderId;
        private String orderSn;
        private String orderStatus;
        private String orderTime;
        /**
         * goodsTotalAmount, logisticsAmount and shouldPayAmount are Strings; this class never
         * checks that the first two add up to the third, so callers that need that must parse and
         * compare them.
         */
        private String goodsTotalAmount;
        private String logisticsAmount;
        private String shouldPayAmount;
        /**
         * residuePayTime (int) and residuePayTimeStamp (long) are stored separately and never
         * derived from each other; both default to 0 when never set, so a 0 does not show whether
         * a countdown was given.
         */
        private int residuePayTime;
        private long residuePayTimeStamp;
        /**
         * Only the end logistics entry is held, not a history; it is null when not set, so callers
         * must check before reading its context or time.
         */
        private LogisticsInfoEndBean logisticsInfoEnd;
        /**
         * The receiver address parts are kept as separate Strings; nothing here joins them into
         * one line.
         */
        private OrderReceiverResponseBean orderReceiverResponse;
        /**
         * Purchased lines of the order; each line carries its own after-sale id and status, so
         * status can differ between lines of one order.
         */
        private List<OrderitemGoodsResponseBean> orderitemGoodsResponse;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getGoodsTotalAmount() {
            return goodsTotalAmount;
        }

        public void setGoodsTotalAmount(String goodsTotalAmount) {
            this.goodsTotalAmount = goodsTotalAmount;
        }

        public String getLogisticsAmount() {
            return logisticsAmount;
        }

        public void setLogisticsAmount(String logisticsAmount) {
            this.logisticsAmount = logisticsAmount;
        }

        public String getShouldPayAmount() {
            return shouldPayAmount;
        }

        public void setShouldPayAmount(String shouldPayAmount) {
            this.shouldPayAmount = shouldPayAmount;
        }

        public int getResiduePayTime() {
            return residuePayTime;
        }

        public void setResiduePayTime(int residuePayTime) {
            this.residuePayTime = residuePayTime;
        }

        public long getResiduePayTimeStamp() {
            return residuePayTimeStamp;
        }

        public void setResiduePayTimeStamp(long residuePayTimeStamp) {
            this.residuePayTimeStamp = residuePayTimeStamp;
        }

        public LogisticsInfoEndBean getLogisticsInfoEnd() {
            return logisticsInfoEnd;
        }

        public void setLogisticsInfoEnd(LogisticsInfoEndBean logisticsInfoEnd) {
            this.logisticsInfoEnd = logisticsInfoEnd;
        }

        public OrderReceiverResponseBean getOrderReceiverResponse() {
            return orderReceiverResponse;
        }

        public void setOrderReceiverResponse(OrderReceiverResponseBean orderReceiverResponse) {
            this.orderReceiverResponse = orderReceiverResponse;
        }

        public List<OrderitemGoodsResponseBean> getOrderitemGoodsResponse() {
            return orderitemGoodsResponse;
        }

        public void setOrderitemGoodsResponse(List<OrderitemGoodsResponseBean> orderitemGoodsResponse) {
            this.orderitemGoodsResponse = orderitemGoodsResponse;
        }

        /**
         * Two Strings, a context text and a time; time stays a String, so no date parsing happens
         * here.
         */
        public static class LogisticsInfoEndBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Address split into name, province, city, region, street and detail; no method here joins
         * them, so a caller must build a full address itself and check each part for null, since
         * any part may be unset.
         */
        public static class OrderReceiverResponseBean {

            private String name;
            private String provinceName;
            private String cityName;
            private String regionName;
            private String streetName;
            private String addressDetail;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public String getStreetName() {
                return streetName;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }
        }

        /**
         * One purchased line, Serializable so it can be passed around whole; that works only if
         * the object held in specList is itself a serializable list, because the field type List
         * does not promise it. No serialVersionUID is declared, so the runtime derives one from
         * the class shape, and changing fields changes that id.
         */
        public static class OrderitemGoodsResponseBean implements Serializable {

            private int goodsId;
            private int skuId;
            private String goodsTitle;
            private String goodsPicUrl;
            /**
             * skuPriceAmount is a String and no line total is stored, so callers parse it and
             * multiply by buyCount themselves.
             */
            private String skuPriceAmount;
            private int buyCount;
            /**
             * postsaleId is an int that defaults to 0, while postsaleStatus and
             * postsaleStatusDetail are Strings; nothing here keeps the id and the status strings
             * consistent.
             */
            private int postsaleId;
            private String postsaleStatus;
            private String postsaleStatusDetail;
            private List<SpecListBean> specList;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsPicUrl() {
                return goodsPicUrl;
            }

            public void setGoodsPicUrl(String goodsPicUrl) {
                this.goodsPicUrl = goodsPicUrl;
            }

            public String getSkuPriceAmount() {
                return skuPriceAmount;
            }

            public void setSkuPriceAmount(String skuPriceAmount) {
                this.skuPriceAmount = skuPriceAmount;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public int getPostsaleId() {
                return postsaleId;
            }

            public void setPostsaleId(int postsaleId) {
                this.postsaleId = postsaleId;
            }

            public String getPostsaleStatus() {
                return postsaleStatus;
            }

            public void setPostsaleStatus(String postsaleStatus) {
                this.postsaleStatus = postsaleStatus;
            }

            public String getPostsaleStatusDetail() {
                return postsaleStatusDetail;
            }

            public void setPostsaleStatusDetail(String postsaleStatusDetail) {
                this.postsaleStatusDetail = postsaleStatusDetail;
            }

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            /**
             * Name/value pair for one spec of a line; it is the superclass of the SpecListBean
             * types in MyOrderListBean and OrderListBean, so adding, renaming or removing a field
             * here changes all three. It implements Serializable without a serialVersionUID, so
             * its derived id also shifts when its fields change.
             */
            public static class SpecListBean implements Serializable {

                private String specName;
                private String specValue;

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public String getSpecValue() {
                    return specValue;
                }

                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }
            }
        }
    }
}
