/*
 * Wraps a code, message and timestamp around a page made of a total count and a record list. The
 * records reuse the item type nested in GoodsRecommendedBean by subclassing it, so both payloads
 * share one item shape.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class PaySucceedRecommendedBean {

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
         * total is stored independently of records, so it can differ from records.size(); nothing
         * here keeps the two in step.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Adds no members: every field and accessor comes from the parent type, and an instance
         * can be passed anywhere that parent type is expected.
         */
        public static class RecordsBean extends GoodsRecommendedBean.DataBean.RecommendedGoodsPageBean { }
    }
}
