/*
 * Holds only an int code, a String msg and a long timestamp, with no data field, so callers can
 * read status and time from it but no payload.
 */
package com.example.live.livebrostcastdemo.bean;

public class MyStatisticalBean {

    private int code;
    private String msg;
    private long timestamp;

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
}
