/*
 * Carries one EventBus message, where type tells subscribers which event it is. Each constructor
 * fills either the content or the numeric code and position. Whatever a constructor does not set
 * stays 0 or null, and every field can still be changed through its setter.
 */
package com.example.live.livebrostcastdemo.utils.event;

/**
 * 描述：EventBus事件，type区分事件，contect携带内容，code/postion携带数字
 */
public class Event<T> {

    private int code;
    private int postion;
    private String type;
    private T contect;

    /**
     * Content events, such as the network broadcast, use this form; code and position stay 0.
     */
    public Event(String type, T contect) {
        this.type = type;
        this.contect = contect;
    }

    public Event(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public Event(int code, int postion, String type) {
        this.code = code;
        this.postion = postion;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getContect() {
        return contect;
    }

    public void setContect(T contect) {
        this.contect = contect;
    }
}
