/*
 * Holds a code, a message, a timestamp and a payload that is a single String rather than a nested
 * object, so getData returns the value directly with no further unwrapping.
 */
package com.example.live.livebrostcastdemo.bean;

public class UserSigBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Stays null until set.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
