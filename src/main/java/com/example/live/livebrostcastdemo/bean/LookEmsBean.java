/*
 * Wraps a code, msg and data object with logistics company detail text, a logistics number, an
 * order serial number, a receiver address and a stepContent list, all stored as given with no
 * parsing.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class LookEmsBean {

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

        private String logisticsCompanyDetail;
        private String logisticsNo;
        private String orderSn;
        private String orderReceiverAddress;
        /**
         * setStepContent keeps the given list reference and getStepContent hands back that same
         * list, so edits made by a caller show up in this bean.
         */
        private List<StepContentBean> stepContent;

        public String getLogisticsCompanyDetail() {
            return logisticsCompanyDetail;
        }

        public void setLogisticsCompanyDetail(String logisticsCompanyDetail) {
            this.logisticsCompanyDetail = logisticsCompanyDetail;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderReceiverAddress() {
            return orderReceiverAddress;
        }

        public void setOrderReceiverAddress(String orderReceiverAddress) {
            this.orderReceiverAddress = orderReceiverAddress;
        }

        public List<StepContentBean> getStepContent() {
            return stepContent;
        }

        public void setStepContent(List<StepContentBean> stepContent) {
            this.stepContent = stepContent;
        }

        /**
         * Declares no members, so each step has only what
         * OrderDetailsInfo.DataBean.LogisticsInfoEndBean declares, and changes there reshape these
         * steps.
         */
        public static class StepContentBean extends OrderDetailsInfo.DataBean.LogisticsInfoEndBean { }
    }
}
