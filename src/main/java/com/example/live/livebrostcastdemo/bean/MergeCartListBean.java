/*
 * Holds three plain ints, a goods id, a goods count and a SKU id, with no code and msg envelope;
 * each reads 0 until its setter runs, so a zero id and an unset id look the same.
 */
package com.example.live.livebrostcastdemo.bean;

public class MergeCartListBean {

    private int goodsId;
    private int goodsNum;
    private int goodsSkuId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }
}
