/*
 * Holds a status code, message, timestamp and a list of entries, where each entry pairs two status
 * strings with a list of item descriptions made of title, picture and spec text. The classes carry
 * no logic: every getter returns the stored field and every setter overwrites it. Nothing is
 * validated or copied, so a list handed to a setter stays shared with the caller. Until set,
 * numbers read 0 and references read null, so callers walking data or skuList must check for null
 * before iterating.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class PayGoodsDefeatedInfoBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * The payload is a list of entries rather than a single object; when it is never set it stays
     * null, not empty.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry ties one pair of status strings to its own skuList; the strings are stored as
     * given, with no check against a set of allowed values.
     */
    public static class DataBean {

        private String skuStatus;
        private String skuStatusDetail;
        private List<SkuListBean> skuList;

        public String getSkuStatus() {
            return skuStatus;
        }

        public void setSkuStatus(String skuStatus) {
            this.skuStatus = skuStatus;
        }

        public String getSkuStatusDetail() {
            return skuStatusDetail;
        }

        public void setSkuStatusDetail(String skuStatusDetail) {
            this.skuStatusDetail = skuStatusDetail;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        /**
         * Every field is text, including the picture reference, so nothing here loads, resolves or
         * checks it.
         */
        public static class SkuListBean {

            private String goodsTitle;
            private String goodsSkuPic;
            private String specDetail;

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsSkuPic() {
                return goodsSkuPic;
            }

            public void setGoodsSkuPic(String goodsSkuPic) {
                this.goodsSkuPic = goodsSkuPic;
            }

            public String getSpecDetail() {
                return specDetail;
            }

            public void setSpecDetail(String specDetail) {
                this.specDetail = specDetail;
            }
        }
    }
}
