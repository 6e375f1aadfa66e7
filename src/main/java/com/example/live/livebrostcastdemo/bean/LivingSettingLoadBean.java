/*
 * Holds a code and msg pair with a data object whose only value is a cover URL string, read
 * through getData().getCoverUrl().
 */
package com.example.live.livebrostcastdemo.bean;

public class LivingSettingLoadBean {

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
     * getData() returns null until setData runs, so reading the cover URL needs a null check on
     * data first.
     */
    public static class DataBean {

        private String coverUrl;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
