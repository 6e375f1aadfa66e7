/*
 * Pairs a goods SKU id with a quantity as two ints, both zero until their setters are called.
 */
package com.example.live.livebrostcastdemo.bean;

public class FreightBean {
    private int goodsSkuId;
    private int quantity;

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
