/*
 * Models a response whose data wraps a records list of entries, each with an id, postsale status
 * and type text, a status description, a SKU picture URL, a goods title, SKU price text, apply
 * time text, a SKU count and a list of spec values. Reaching one spec value goes
 * getData().getRecords().get(i).getSpecDetails().get(j).getSpecValue(), and every list and object
 * on that path is null until its setter runs.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class LoadPostInfoBean {

    private int code;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Status, type, price and time all stay strings with no parsing here, so sorting by
         * applyTime is plain text ordering unless the caller parses it.
         */
        public static class RecordsBean {

            /**
             * An int id that reads 0 until setId runs.
             */
            private int id;
            private String postsaleStatus;
            private String postsaleTypeDetail;
            private String statusDesc;
            private String goodsSkuPicUrl;
            private String goodsTitle;
            /**
             * The price stays text, so a total from goodsSkuPrice and skuNum needs the price
             * parsed before multiplying; skuNum reads 0 when unset.
             */
            private String goodsSkuPrice;
            private String applyTime;
            private int skuNum;
            /**
             * The field is named specDetails while its element type is SpecListBean; the accessors
             * follow the field name, getSpecDetails and setSpecDetails.
             */
            private List<SpecListBean> specDetails;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPostsaleStatus() {
                return postsaleStatus;
            }

            public void setPostsaleStatus(String postsaleStatus) {
                this.postsaleStatus = postsaleStatus;
            }

            public String getPostsaleTypeDetail() {
                return postsaleTypeDetail;
            }

            public void setPostsaleTypeDetail(String postsaleTypeDetail) {
                this.postsaleTypeDetail = postsaleTypeDetail;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            public String getGoodsSkuPicUrl() {
                return goodsSkuPicUrl;
            }

            public void setGoodsSkuPicUrl(String goodsSkuPicUrl) {
                this.goodsSkuPicUrl = goodsSkuPicUrl;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsSkuPrice() {
                return goodsSkuPrice;
            }

            public void setGoodsSkuPrice(String goodsSkuPrice) {
                this.goodsSkuPrice = goodsSkuPrice;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public int getSkuNum() {
                return skuNum;
            }

            public void setSkuNum(int skuNum) {
                this.skuNum = skuNum;
            }

            public List<SpecListBean> getSpecDetails() {
                return specDetails;
            }

            public void setSpecDetails(List<SpecListBean> specDetails) {
                this.specDetails = specDetails;
            }

            /**
             * Each entry carries a single specValue string, so a record's specs are simply the
             * list of these strings.
             */
            public static class SpecListBean {

                private String specValue;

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
