/*
 * Holds a code and msg pair around a DataBean with a nested JWT token holder, a nick name, an int
 * user id, mobile text, an avatar URL and gender text. The token string sits two levels down,
 * getData().getJwtToken().getToken(), and both data and jwtToken are null until their setters run.
 */
package com.example.live.livebrostcastdemo.bean;

public class LoginBean {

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

        private JwtTokenBean jwtToken;
        private String nickName;
        /**
         * userId is an int, so it reads 0 when unset, while gender is kept as plain text rather
         * than a numeric code.
         */
        private int userId;
        private String mobile;
        private String avatarUrl;
        private String gender;

        public JwtTokenBean getJwtToken() {
            return jwtToken;
        }

        public void setJwtToken(JwtTokenBean jwtToken) {
            this.jwtToken = jwtToken;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * The token sits in its own object, so a missing token object and a null token string are
         * two separate states to check.
         */
        public static class JwtTokenBean {

            private String token;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
