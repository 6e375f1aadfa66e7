/*
 * Models a cart response in three levels: the outer class holds code, msg, timestamp and a
 * DataBean; DataBean holds counters, a CartNoExistsInfoBean and a list of CartListBean rows; each
 * row describes one cart entry. No method here computes anything, so every count and flag is just
 * what was stored through a setter. Unset int fields read as 0 and object fields, including data
 * and cartList, read as null, so callers walking from data to cartList must check each step.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only CartListBean among these classes implements Serializable, so a single row can be serialized
 * on its own while the outer response and DataBean cannot.
 */
public class GoodsCarListBean {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * timestamp is an int here, while MyLevelBean keeps its timestamp as a long; values above
     * Integer.MAX_VALUE do not fit this field.
     */
    private int timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Counters and the row list are stored independently: nothing checks that total, effiveTotal
     * or existsGoods match cartList.size(), so a caller that needs them in step must set them
     * together.
     */
    public static class DataBean {

        private int cartLoseEfficacyLimit;
        private CartNoExistsInfoBean cartNoExistsInfo;
        private int effiveTotal;
        private int existsGoods;
        private int total;
        /**
         * Null until setCartList is called; the getter returns the stored reference, so changes
         * made to the returned list show up in this bean.
         */
        private List<CartListBean> cartList;

        public int getEffiveTotal() {
            return effiveTotal;
        }

        public void setEffiveTotal(int effiveTotal) {
            this.effiveTotal = effiveTotal;
        }

        public int getCartLoseEfficacyLimit() {
            return cartLoseEfficacyLimit;
        }

        public void setCartLoseEfficacyLimit(int cartLoseEfficacyLimit) {
            this.cartLoseEfficacyLimit = cartLoseEfficacyLimit;
        }

        public CartNoExistsInfoBean getCartNoExistsInfo() {
            return cartNoExistsInfo;
        }

        public void setCartNoExistsInfo(CartNoExistsInfoBean cartNoExistsInfo) {
            this.cartNoExistsInfo = cartNoExistsInfo;
        }

        public int getExistsGoods() {
            return existsGoods;
        }

        public void setExistsGoods(int existsGoods) {
            this.existsGoods = existsGoods;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        /**
         * Groups a picture, a subtitle and a title string under cartNoExistsInfo; each stays null
         * until its setter runs.
         */
        public static class CartNoExistsInfoBean {

            private String cartPic;
            private String cartSubTitle;
            private String cartTitle;

            public String getCartPic() {
                return cartPic;
            }

            public void setCartPic(String cartPic) {
                this.cartPic = cartPic;
            }

            public String getCartSubTitle() {
                return cartSubTitle;
            }

            public void setCartSubTitle(String cartSubTitle) {
                this.cartSubTitle = cartSubTitle;
            }

            public String getCartTitle() {
                return cartTitle;
            }

            public void setCartTitle(String cartTitle) {
                this.cartTitle = cartTitle;
            }
        }

        /**
         * One cart row. Counts and ids are ints, while price, picture, spec values, status text
         * and loseEffective are strings, so any arithmetic on goodsSkuPrice needs parsing first.
         */
        public static class CartListBean implements Serializable {

            /**
             * goodsCartStatus is a String and goodsStatus an int; they are stored and returned
             * separately.
             */
            private String goodsCartStatus;
            private int goodsCountLimit;
            private int goodsId;
            /**
             * goodsNum and goodsCountLimit are plain ints with no bounds check, so nothing here
             * stops goodsNum from exceeding goodsCountLimit or going negative.
             */
            private int goodsNum;
            private int goodsSkuId;
            private String goodsSkuPic;
            private String goodsSkuPrice;
            /**
             * goodsSpecValList is a single String, not a List; no splitting happens in this class.
             */
            private String goodsSpecValList;
            private int goodsStatus;
            private String goodsSubTitle;
            private String goodsTitle;
            /**
             * isCheck (int) and isChecked (boolean) are separate fields: setting one leaves the
             * other unchanged, so code that reads both must keep them in step itself.
             */
            private int isCheck;
            private boolean isChecked;
            private int isLittle;
            private String loseEffective;

            public String getGoodsCartStatus() {
                return goodsCartStatus;
            }

            public void setGoodsCartStatus(String goodsCartStatus) {
                this.goodsCartStatus = goodsCartStatus;
            }

            /**
             * The accessor pair isChecked and setChecked reads and writes only the boolean
             * isChecked, never isCheck.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getGoodsSpecValList() {
                return goodsSpecValList;
            }

            public void setGoodsSpecValList(String goodsSpecValList) {
                this.goodsSpecValList = goodsSpecValList;
            }

            public int getGoodsCountLimit() {
                return goodsCountLimit;
            }

            public void setGoodsCountLimit(int goodsCountLimit) {
                this.goodsCountLimit = goodsCountLimit;
            }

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

            public String getGoodsSkuPic() {
                return goodsSkuPic;
            }

            public void setGoodsSkuPic(String goodsSkuPic) {
                this.goodsSkuPic = goodsSkuPic;
            }

            public String getGoodsSkuPrice() {
                return goodsSkuPrice;
            }

            public void setGoodsSkuPrice(String goodsSkuPrice) {
                this.goodsSkuPrice = goodsSkuPrice;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public String getGoodsSubTitle() {
                return goodsSubTitle;
            }

            public void setGoodsSubTitle(String goodsSubTitle) {
                this.goodsSubTitle = goodsSubTitle;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public int getIsLittle() {
                return isLittle;
            }

            public void setIsLittle(int isLittle) {
                this.isLittle = isLittle;
            }

            public String getLoseEffective() {
                return loseEffective;
            }

            public void setLoseEffective(String loseEffective) {
                this.loseEffective = loseEffective;
            }
        }
    }
}
