/*
 * Holds one image entry as a type String, an int score and a url. It has the same fields as
 * SendEvaluateList.AnevaluateAnnexListBean but no type link to it, so converting between them
 * means copying each field.
 */
package com.example.live.livebrostcastdemo.bean;

public class imgUploadingBean {

    private String type;
    private int score;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
