/*
 * Models a response whose data is a list of wrappers, each holding its own list of goods entries
 * with an id, a title, price text and a picture URL. Reaching one entry takes two list steps,
 * getData().get(i).getRecommendedGoodsPage().get(j), and either list is null until its setter
 * runs.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class GoodsRecommendedBean {

    private int code;
    private String msg;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each DataBean carries one page list, so several DataBean entries mean several separate lists
     * that a caller has to walk in turn.
     */
    public static class DataBean {

        private List<RecommendedGoodsPageBean> recommendedGoodsPage;

        public List<RecommendedGoodsPageBean> getRecommendedGoodsPage() {
            return recommendedGoodsPage;
        }

        public void setRecommendedGoodsPage(List<RecommendedGoodsPageBean> recommendedGoodsPage) {
            this.recommendedGoodsPage = recommendedGoodsPage;
        }

        public static class RecommendedGoodsPageBean {

            private int id;
            private String title;
            /**
             * Price is kept as text, so no numeric rounding happens here, and any sum or
             * comparison needs the caller to parse it first.
             */
            private String price;
            private String picUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
