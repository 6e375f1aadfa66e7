/*
 * Describes goods specifications in two dimensions: a main spec name with its list of values, a
 * sub-spec name with its list of values, and a flat list of SKU rows, each carrying a full spec
 * value string, a SKU id, a price and a stock count. Both value lists hold a boolean flag per
 * value that can be set after the bean is filled, so one instance can carry the offered options
 * together with the current picks. Every list is null until its setter runs.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class GoodsSpecSkuBean {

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

        private String specName;
        private List<SpecValsBean> specVals;
        private String subSpecName;
        private List<SubSpecValsBean> subSpecVals;
        private List<FullSpecValSkusBean> fullSpecValSkus;

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public List<SpecValsBean> getSpecVals() {
            return specVals;
        }

        public void setSpecVals(List<SpecValsBean> specVals) {
            this.specVals = specVals;
        }

        public String getSubSpecName() {
            return subSpecName;
        }

        public void setSubSpecName(String subSpecName) {
            this.subSpecName = subSpecName;
        }

        public List<SubSpecValsBean> getSubSpecVals() {
            return subSpecVals;
        }

        public void setSubSpecVals(List<SubSpecValsBean> subSpecVals) {
            this.subSpecVals = subSpecVals;
        }

        public List<FullSpecValSkusBean> getFullSpecValSkus() {
            return fullSpecValSkus;
        }

        public void setFullSpecValSkus(List<FullSpecValSkusBean> fullSpecValSkus) {
            this.fullSpecValSkus = fullSpecValSkus;
        }

        /**
         * Main spec values carry a skuUrl alongside the value text, which SubSpecValsBean lacks;
         * the flag here is named checbox with accessors isChecbox and setChecbox, while the
         * sub-spec flag uses checkbox with isCheckbox, so code handling both lists must call the
         * matching accessor.
         */
        public static class SpecValsBean {

            private String specVal;
            private String skuUrl;
            /**
             * A primitive boolean, so every value starts unselected until setChecbox(true) is
             * called.
             */
            private boolean checbox;

            public String getSpecVal() {
                return specVal;
            }

            public void setSpecVal(String specVal) {
                this.specVal = specVal;
            }

            public String getSkuUrl() {
                return skuUrl;
            }

            public void setSkuUrl(String skuUrl) {
                this.skuUrl = skuUrl;
            }

            public boolean isChecbox() {
                return checbox;
            }

            public void setChecbox(boolean checbox) {
                this.checbox = checbox;
            }
        }

        public static class SubSpecValsBean {

            private String specVal;
            private boolean checkbox;

            public String getSpecVal() {
                return specVal;
            }

            public void setSpecVal(String specVal) {
                this.specVal = specVal;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }
        }

        /**
         * One row per spec combination; fullSpecVal holds that combination's value text next to
         * its SKU id, price and stock.
         */
        public static class FullSpecValSkusBean {

            private String fullSpecVal;
            private int skuId;
            /**
             * A boxed Double, unlike the int fields: it stays null until set, and assigning
             * getPrice() to a double unboxes it and throws NullPointerException when it is null.
             */
            private Double price;
            /**
             * stock and skuId are ints, so they read 0 when unset; a zero stock cannot be told
             * apart from one that was never set.
             */
            private int stock;

            public String getFullSpecVal() {
                return fullSpecVal;
            }

            public void setFullSpecVal(String fullSpecVal) {
                this.fullSpecVal = fullSpecVal;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }
    }
}
