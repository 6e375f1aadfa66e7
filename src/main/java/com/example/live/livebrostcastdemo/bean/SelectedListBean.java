/*
 * Holds a code, message, timestamp and a payload of three option lists: sub-categories (id, name,
 * icon), price ranges (label plus min and max text) and brands (brandId, name). Every option
 * carries its own checkbox flag that starts false and changes only through setCheckbox. Selection
 * state therefore lives inside the option objects and is shared by anyone holding the same list.
 * Nothing here enforces single or multiple choice; a caller that wants one choice per list must
 * clear the other flags itself.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class SelectedListBean {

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

    public static class DataBean {

        /**
         * The three lists are independent and each may be null when unset, so check each one
         * before iterating.
         */
        private List<SubCtgListBean> subCtgList;
        private List<PriceSelectedListBean> priceSelectedList;
        private List<BrandSelectedListBean> brandSelectedList;

        public List<SubCtgListBean> getSubCtgList() {
            return subCtgList;
        }

        public void setSubCtgList(List<SubCtgListBean> subCtgList) {
            this.subCtgList = subCtgList;
        }

        public List<PriceSelectedListBean> getPriceSelectedList() {
            return priceSelectedList;
        }

        public void setPriceSelectedList(List<PriceSelectedListBean> priceSelectedList) {
            this.priceSelectedList = priceSelectedList;
        }

        public List<BrandSelectedListBean> getBrandSelectedList() {
            return brandSelectedList;
        }

        public void setBrandSelectedList(List<BrandSelectedListBean> brandSelectedList) {
            this.brandSelectedList = brandSelectedList;
        }

        public static class SubCtgListBean {

            private int id;
            private String name;
            private String icon;
            /**
             * checkbox is per option and starts false; e.g. ticking two sub-categories leaves both
             * options true at once unless the caller clears one.
             */
            private boolean checkbox;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }
        }

        public static class PriceSelectedListBean {

            /**
             * priceRange is a separate label, not built from minPrice and maxPrice, so the three
             * strings can disagree; nothing here keeps them consistent.
             */
            private String priceRange;
            /**
             * minPrice and maxPrice are strings, so comparing them as text is not numeric order,
             * e.g. "100" sorts before "20"; parse them before comparing, and nothing checks that
             * min is at most max.
             */
            private String minPrice;
            private String maxPrice;
            /**
             * Starts false, like the flags of the other option types, so a freshly set list shows
             * nothing selected.
             */
            private boolean checkbox;

            public String getPriceRange() {
                return priceRange;
            }

            public void setPriceRange(String priceRange) {
                this.priceRange = priceRange;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }
        }

        public static class BrandSelectedListBean {

            /**
             * Brands are keyed by brandId while sub-categories use id, so code handling both lists
             * must read different getters.
             */
            private int brandId;
            private String name;
            /**
             * The selection flag is held per brand and is independent of the flags in the other
             * two lists.
             */
            private boolean checkbox;

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }
        }
    }
}
