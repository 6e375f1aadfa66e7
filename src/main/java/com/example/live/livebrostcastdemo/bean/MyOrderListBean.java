/*
 * Models an order listing: the outer object holds an int code, a String msg and a DataBean whose
 * records list holds one RecordsBean per order, each with its own list of OrderItemListBean lines.
 * RecordsBean implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type
 * adapter can ask each order for its view type and pick a layout for single-line or multi-line
 * orders. Line items reuse the spec name/value shape by subclassing the spec type in
 * OrderDetailsInfo, so both order models share one spec class.
 */
package com.example.live.livebrostcastdemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyOrderListBean {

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

    /**
     * Holds only the records list, with no total, so the list size is the only count available.
     */
    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements MultiItemEntity {

            private int id;
            private String orderSn;
            private String orderStatus;
            private String orderTime;
            /**
             * isLogistics and isEvaluate are int flags rather than booleans; this class gives
             * their values no meaning and defaults them to 0.
             */
            private int isLogistics;
            private int isEvaluate;
            /**
             * buyCountTotal is stored as given, not summed from orderItemList, so it can differ
             * from the sum of each line's buyCount.
             */
            private int buyCountTotal;
            /**
             * The amount is a String, so this class does no parsing, rounding or arithmetic;
             * callers must convert it before doing math.
             */
            private String shouldPayAmount;
            private List<OrderItemListBean> orderItemList;

            /**
             * Returns 1 when the order holds more than one line and 0 otherwise: 3 lines give 1, 1
             * line gives 0, and an empty or null list also gives 0. The null check comes first so
             * the && short-circuits before size() is called, which keeps a record with no list
             * from throwing here; the result is read fresh on every call, so replacing the list
             * changes the type the adapter sees next time.
             */
            @Override
            public int getItemType() {
                return orderItemList != null && orderItemList.size() > 1 ? 1 : 0;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public int getIsLogistics() {
                return isLogistics;
            }

            public void setIsLogistics(int isLogistics) {
                this.isLogistics = isLogistics;
            }

            public int getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(int isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public int getBuyCountTotal() {
                return buyCountTotal;
            }

            public void setBuyCountTotal(int buyCountTotal) {
                this.buyCountTotal = buyCountTotal;
            }

            public String getShouldPayAmount() {
                return shouldPayAmount;
            }

            public void setShouldPayAmount(String shouldPayAmount) {
                this.shouldPayAmount = shouldPayAmount;
            }

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                this.orderItemList = orderItemList;
            }

            /**
             * One purchased line in an order; unlike the line type in OrderDetailsInfo it has no
             * postsaleId or postsaleStatus and does not itself implement Serializable.
             */
            public static class OrderItemListBean {

                private int goodsId;
                private int skuId;
                private String goodsTitle;
                private String goodsPicUrl;
                private String skuPriceAmount;
                private int buyCount;
                private String postsaleStatusDetail;
                private List<SpecListBean> specList;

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

                public String getSkuPriceAmount() {
                    return skuPriceAmount;
                }

                public void setSkuPriceAmount(String skuPriceAmount) {
                    this.skuPriceAmount = skuPriceAmount;
                }

                public int getBuyCount() {
                    return buyCount;
                }

                public void setBuyCount(int buyCount) {
                    this.buyCount = buyCount;
                }

                public String getPostsaleStatusDetail() {
                    return postsaleStatusDetail;
                }

                public void setPostsaleStatusDetail(String postsaleStatusDetail) {
                    this.postsaleStatusDetail = postsaleStatusDetail;
                }

                public List<SpecListBean> getSpecList() {
                    return specList;
                }

                public void setSpecList(List<SpecListBean> specList) {
                    this.specList = specList;
                }

                /**
                 * Declares no members of its own: specName, specValue and Serializable all come
                 * from the OrderDetailsInfo spec type it extends, so changing fields there changes
                 * this type as well.
                 */
                public static class SpecListBean extends OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean { }
            }
        }
    }
}
