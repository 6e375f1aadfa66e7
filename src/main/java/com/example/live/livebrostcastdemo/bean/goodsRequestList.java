/*
 * Holds one goods request line: goods id, SKU id and buy count, all ints with no validation, so a
 * count of 0 or below is stored as given.
 */
package com.example.live.livebrostcastdemo.bean;

public class goodsRequestList {

    private int goodsId;
    private int skuId;
    private int buyCount;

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

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }
}
