/*
 * Holds one goods item's evaluation: the goods and SKU ids, the title and picture, two int flags
 * (anonymous and niceRate), the text, and lists of spec and attachment beans. It only stores
 * values through getters and setters. The list getters return the stored list itself, so changes
 * made through them show up in this object.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class SendEvaluateList {

    private int goodsId;
    private int goodsSkuId;
    private String goodsTitle;
    private String goodsPicUrl;
    /**
     * anonymous and niceRate are plain ints with no range check, so whatever a caller sets is kept
     * as given.
     */
    private int anonymous;
    private int niceRate;
    private String content;
    /**
     * Both lists stay null until set, which is not the same as empty, so readers must handle null.
     */
    private List<SpecListBean> specList;
    private List<AnevaluateAnnexListBean> anevaluateAnnexList;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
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

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getNiceRate() {
        return niceRate;
    }

    public void setNiceRate(int niceRate) {
        this.niceRate = niceRate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public List<AnevaluateAnnexListBean> getAnevaluateAnnexList() {
        return anevaluateAnnexList;
    }

    public void setAnevaluateAnnexList(List<AnevaluateAnnexListBean> anevaluateAnnexList) {
        this.anevaluateAnnexList = anevaluateAnnexList;
    }

    /**
     * Adds no members and inherits every field and accessor of the order-details spec bean, so any
     * change to that parent class changes this type too.
     */
    public static class SpecListBean extends OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean { }

    /**
     * Holds one attachment with the same three fields as imgUploadingBean (type, score and url).
     * The two types are unrelated, so values must be copied field by field between them.
     */
    public static class AnevaluateAnnexListBean {

        private String type;
        private int score;
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
