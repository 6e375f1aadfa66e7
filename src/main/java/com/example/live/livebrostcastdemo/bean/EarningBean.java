/*
 * Holds an earnings result in the code, message, timestamp and data layout. Data carries a
 * commission amount, two strings of account details and a flag for whether an account is bound.
 * Fields are stored and returned without conversion.
 */
package com.example.live.livebrostcastdemo.bean;

public class EarningBean {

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
         * Kept as a String, so this class does no arithmetic or rounding on the amount.
         */
        private String commissionMoney;
        /**
         * Both this string and cardNoDim are returned exactly as stored; no formatting is applied
         * here.
         */
        private String realNameDim;
        private String cardNoDim;
        /**
         * A primitive boolean that is false until set, so an unset value cannot be told apart from
         * an explicit false; its getter uses the is-prefix form.
         */
        private boolean bindAccount;

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getRealNameDim() {
            return realNameDim;
        }

        public void setRealNameDim(String realNameDim) {
            this.realNameDim = realNameDim;
        }

        public String getCardNoDim() {
            return cardNoDim;
        }

        public void setCardNoDim(String cardNoDim) {
            this.cardNoDim = cardNoDim;
        }

        public boolean isBindAccount() {
            return bindAccount;
        }

        public void setBindAccount(boolean bindAccount) {
            this.bindAccount = bindAccount;
        }
    }
}
