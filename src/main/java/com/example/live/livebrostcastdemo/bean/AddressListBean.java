/*
 * Models a response whose data is a list of address entries inside the common code, msg and
 * timestamp envelope. Each entry holds a recipient name, a phone, the province and its code, the
 * city, the district, a detailed address and a default flag. The class only stores values through
 * getters and setters and has no logic.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class AddressListBean {

    /**
     * Status code of the response; Constants.BaseCode holds 200 as the success value.
     */
    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until set, a state callers must tell apart from an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One saved address: id identifies the entry and userId its owner.
     */
    public static class DataBean {

        /**
         * Primitive ints read 0 when never set, so an id of 0 cannot be told apart from a missing
         * one.
         */
        private int id;
        private int userId;
        private String name;
        private String mobile;
        private String province;
        private String provinceCode;
        private String city;
        private String district;
        private String detailedAddress;
        /**
         * Primitive boolean, so an entry reads as not the default unless set to true.
         */
        private boolean defaultStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public boolean isDefaultStatus() {
            return defaultStatus;
        }

        public void setDefaultStatus(boolean defaultStatus) {
            this.defaultStatus = defaultStatus;
        }
    }
}
