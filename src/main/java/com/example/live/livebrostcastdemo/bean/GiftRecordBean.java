/*
 * Holds one gift result in a code, message and data layout without a timestamp. Data combines two
 * coin totals held as longs, gift details (type, two picture strings, id, name, count and unit), a
 * boolean and a trade number string. Every member is a plain field behind a getter and setter with
 * no checks, so the field defaults (0, null, false) show through when values are absent.
 */
package com.example.live.livebrostcastdemo.bean;

public class GiftRecordBean {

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

        /**
         * A long like currentGoldCoin, so both totals fit values beyond the int range.
         */
        private long totalGiftGoldCoin;
        private long currentGoldCoin;
        /**
         * Kept as a String. This class does not limit which types appear, and it does not tie the
         * type to which picture field is filled.
         */
        private String giftType;
        private String picSvgaUrl;
        private String picUrl;
        private int giftId;
        private String giftName;
        /**
         * An int count that reads as 0 when not set; unit is a separate string, and nothing checks
         * a link between the two.
         */
        private int giftNum;
        private String unit;
        /**
         * A primitive boolean that is false unless set, so absence and an explicit false look the
         * same.
         */
        private boolean chatRoomPush;
        /**
         * Null until set.
         */
        private String tradeNo;

        public long getTotalGiftGoldCoin() {
            return totalGiftGoldCoin;
        }

        public void setTotalGiftGoldCoin(long totalGiftGoldCoin) {
            this.totalGiftGoldCoin = totalGiftGoldCoin;
        }

        public long getCurrentGoldCoin() {
            return currentGoldCoin;
        }

        public void setCurrentGoldCoin(long currentGoldCoin) {
            this.currentGoldCoin = currentGoldCoin;
        }

        public String getGiftType() {
            return giftType;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public String getPicSvgaUrl() {
            return picSvgaUrl;
        }

        public void setPicSvgaUrl(String picSvgaUrl) {
            this.picSvgaUrl = picSvgaUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isChatRoomPush() {
            return chatRoomPush;
        }

        public void setChatRoomPush(boolean chatRoomPush) {
            this.chatRoomPush = chatRoomPush;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
