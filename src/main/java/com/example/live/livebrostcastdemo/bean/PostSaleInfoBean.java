/*
 * Holds a two-level record: an outer object with code, msg, an int timestamp and a single
 * DataBean. The DataBean carries one after-sale case's amounts, goods, delivery and receiver
 * details, plus lists of PostsaleFlowListBean steps, SpecListBean name-value pairs and certificate
 * strings. All members are private fields behind getters and setters with no checks, conversions
 * or copying, so callers fill and read the object in any order. Unset fields keep Java defaults of
 * zero, false or null, so each string and list must be null-checked before use.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;
import java.util.List;

public class PostSaleInfoBean {

    private int code;
    /**
     * Unlike MyTaskBean, data here is a single object rather than a list, so each instance carries
     * one case.
     */
    private DataBean data;
    private String msg;
    /**
     * The timestamp is an int, so it holds only values from -2147483648 to 2147483647; a larger
     * number cannot be stored in this field.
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

    public static class DataBean {

        /**
         * Every amount field in this class is a String, including actualDrawbackAmount,
         * applyDrawbackAmount, goodsAmount, goodsSkuPrice and goodsTotalAmount. No arithmetic is
         * done here, so a caller that sums or compares them must parse each one and handle null or
         * non-numeric text.
         */
        private String actualDrawbackAmount;
        private String applyDesc;
        private String applyDrawbackAmount;
        private String applyReason;
        /**
         * Times such as applyTime and deliverInvalidTime are also kept as strings, with no parsing
         * or format check.
         */
        private String applyTime;
        private String auditFailReason;
        private String deliverCompany;
        private String deliverInvalidTime;
        private String deliverNo;
        private String goodsAmount;
        private String goodsSkuPicUrl;
        private String goodsSkuPrice;
        private String goodsStatus;
        private String goodsTitle;
        private String goodsTotalAmount;
        /**
         * id and orderId are separate ints with no relation enforced between them; both default to
         * 0 when never set.
         */
        private int id;
        private String orderLogisticsAmount;
        private int orderId;
        private String postsaleNo;
        private String postsaleStatus;
        private String postsaleStatusDetail;
        private String postsaleType;
        private String postsaleTypeDetail;
        private String receiverAddress;
        private String receiverMobile;
        private String receiverName;
        /**
         * returnLogistics is a primitive boolean, so an unset value reads as false rather than as
         * unknown.
         */
        private boolean returnLogistics;
        private String returnType;
        /**
         * skuNum is an int count independent of the string amount fields; nothing multiplies it by
         * goodsSkuPrice or checks it against goodsTotalAmount.
         */
        private int skuNum;
        /**
         * The three lists are stored and returned by reference. Edits made to a list after setting
         * it, or to the list a getter returns, show up in this object.
         */
        private List<String> certificate;
        private List<PostsaleFlowListBean> postsaleFlowList;
        /**
         * specDetails holds SpecListBean items. Its getter and setter sit apart from the others,
         * near the top of the class, but they behave like every other accessor.
         */
        private List<SpecListBean> specDetails;
        /**
         * Independent of auditFailReason: both, one or neither may be set, and this class does not
         * choose between them.
         */
        private String inspectionFailReason;//验货不通过原因

        public List<SpecListBean> getSpecDetails() {
            return specDetails;
        }

        public String getInspectionFailReason() {
            return inspectionFailReason;
        }

        public void setInspectionFailReason(String inspectionFailReason) {
            this.inspectionFailReason = inspectionFailReason;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setSpecDetails(List<SpecListBean> specDetails) {
            this.specDetails = specDetails;
        }

        public String getAuditFailReason() {
            return auditFailReason;
        }

        public void setAuditFailReason(String auditFailReason) {
            this.auditFailReason = auditFailReason;
        }

        public String getActualDrawbackAmount() {
            return actualDrawbackAmount;
        }

        public void setActualDrawbackAmount(String actualDrawbackAmount) {
            this.actualDrawbackAmount = actualDrawbackAmount;
        }

        public String getApplyDesc() {
            return applyDesc;
        }

        public void setApplyDesc(String applyDesc) {
            this.applyDesc = applyDesc;
        }

        public String getApplyDrawbackAmount() {
            return applyDrawbackAmount;
        }

        public void setApplyDrawbackAmount(String applyDrawbackAmount) {
            this.applyDrawbackAmount = applyDrawbackAmount;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getDeliverCompany() {
            return deliverCompany;
        }

        public void setDeliverCompany(String deliverCompany) {
            this.deliverCompany = deliverCompany;
        }

        public String getDeliverInvalidTime() {
            return deliverInvalidTime;
        }

        public void setDeliverInvalidTime(String deliverInvalidTime) {
            this.deliverInvalidTime = deliverInvalidTime;
        }

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(String goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getGoodsSkuPicUrl() {
            return goodsSkuPicUrl;
        }

        public void setGoodsSkuPicUrl(String goodsSkuPicUrl) {
            this.goodsSkuPicUrl = goodsSkuPicUrl;
        }

        public String getGoodsSkuPrice() {
            return goodsSkuPrice;
        }

        public void setGoodsSkuPrice(String goodsSkuPrice) {
            this.goodsSkuPrice = goodsSkuPrice;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getGoodsTotalAmount() {
            return goodsTotalAmount;
        }

        public void setGoodsTotalAmount(String goodsTotalAmount) {
            this.goodsTotalAmount = goodsTotalAmount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderLogisticsAmount() {
            return orderLogisticsAmount;
        }

        public void setOrderLogisticsAmount(String orderLogisticsAmount) {
            this.orderLogisticsAmount = orderLogisticsAmount;
        }

        public String getPostsaleNo() {
            return postsaleNo;
        }

        public void setPostsaleNo(String postsaleNo) {
            this.postsaleNo = postsaleNo;
        }

        public String getPostsaleStatus() {
            return postsaleStatus;
        }

        public void setPostsaleStatus(String postsaleStatus) {
            this.postsaleStatus = postsaleStatus;
        }

        public String getPostsaleStatusDetail() {
            return postsaleStatusDetail;
        }

        public void setPostsaleStatusDetail(String postsaleStatusDetail) {
            this.postsaleStatusDetail = postsaleStatusDetail;
        }

        public String getPostsaleType() {
            return postsaleType;
        }

        public void setPostsaleType(String postsaleType) {
            this.postsaleType = postsaleType;
        }

        public String getPostsaleTypeDetail() {
            return postsaleTypeDetail;
        }

        public void setPostsaleTypeDetail(String postsaleTypeDetail) {
            this.postsaleTypeDetail = postsaleTypeDetail;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public boolean isReturnLogistics() {
            return returnLogistics;
        }

        public void setReturnLogistics(boolean returnLogistics) {
            this.returnLogistics = returnLogistics;
        }

        public String getReturnType() {
            return returnType;
        }

        public void setReturnType(String returnType) {
            this.returnType = returnType;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public List<String> getCertificate() {
            return certificate;
        }

        public void setCertificate(List<String> certificate) {
            this.certificate = certificate;
        }

        public List<PostsaleFlowListBean> getPostsaleFlowList() {
            return postsaleFlowList;
        }

        public void setPostsaleFlowList(List<PostsaleFlowListBean> postsaleFlowList) {
            this.postsaleFlowList = postsaleFlowList;
        }

        /**
         * Each entry is one step of a flow list. step is a plain int and nothing here sorts
         * entries by it, so the list keeps whatever order the caller stored.
         */
        public static class PostsaleFlowListBean {

            /**
             * The boolean field is named isReach, so its accessors are isIsReach and setIsReach,
             * and bean-style introspection reports the property as isReach.
             */
            private boolean isReach;
            /**
             * Shares its name with the postsaleStatus field of the enclosing DataBean, but holds a
             * separate value per step; nothing keeps the two in step.
             */
            private String postsaleStatus;
            private String statusCode;
            private int step;

            public boolean isIsReach() {
                return isReach;
            }

            public void setIsReach(boolean isReach) {
                this.isReach = isReach;
            }

            public String getPostsaleStatus() {
                return postsaleStatus;
            }

            public void setPostsaleStatus(String postsaleStatus) {
                this.postsaleStatus = postsaleStatus;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public int getStep() {
                return step;
            }

            public void setStep(int step) {
                this.step = step;
            }
        }

        /**
         * Only this nested class implements Serializable. As a static nested class holding two
         * strings, it can be serialized without its enclosing DataBean or PostSaleInfoBean,
         * neither of which implements the interface.
         */
        public static class SpecListBean implements Serializable {
            private String specName;
            private String specValue;

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }
        }
    }
}
