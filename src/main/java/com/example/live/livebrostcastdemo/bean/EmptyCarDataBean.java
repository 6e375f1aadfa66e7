/*
 * Holds a result in the code, message, timestamp and data layout whose data carries three strings:
 * a picture, a title and a subtitle. There is no logic beyond getters and setters that pass
 * references in and out.
 */
package com.example.live.livebrostcastdemo.bean;

public class EmptyCarDataBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Stays null until setData runs, so reading the three strings needs a null check on getData
     * first.
     */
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
         * Each of the three strings may be null when not set; the class supplies no fallback text.
         */
        private String cartPic;
        private String cartTitle;
        private String cartSubTitle;

        public String getCartPic() {
            return cartPic;
        }

        public void setCartPic(String cartPic) {
            this.cartPic = cartPic;
        }

        public String getCartTitle() {
            return cartTitle;
        }

        public void setCartTitle(String cartTitle) {
            this.cartTitle = cartTitle;
        }

        public String getCartSubTitle() {
            return cartSubTitle;
        }

        public void setCartSubTitle(String cartSubTitle) {
            this.cartSubTitle = cartSubTitle;
        }
    }
}
