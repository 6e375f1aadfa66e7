/*
 * Holds an int code, a String msg and a boolean data through plain accessors; an instance never
 * given data reports false from isData, so false and absent look the same.
 */
package com.example.live.livebrostcastdemo.bean;

public class MessageDateBlBean {

    private int code;
    private String msg;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
