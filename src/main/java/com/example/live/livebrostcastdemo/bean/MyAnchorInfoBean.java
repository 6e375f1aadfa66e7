package com.example.live.livebrostcastdemo.bean;

public class MyAnchorInfoBean {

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
     * Static nested class, so instances exist without an outer MyAnchorInfoBean; both ids are
     * Strings and pass through untouched.
     */
    public static class DataBean {

        private String anchorToken;
        private String initialLiveRoomId;

        public String getAnchorToken() {
            return anchorToken;
        }

        public void setAnchorToken(String anchorToken) {
            this.anchorToken = anchorToken;
        }

        public String getInitialLiveRoomId() {
            return initialLiveRoomId;
        }

        public void setInitialLiveRoomId(String initialLiveRoomId) {
            this.initialLiveRoomId = initialLiveRoomId;
        }
    }
}
