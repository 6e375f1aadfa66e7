/*
 * Serializable pair of a cause string and a checkbox flag; until the setters run, cause is null
 * and the flag is false.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;

public class CauseBean implements Serializable {
    private String cause;
    private boolean isCheckbox;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public boolean isCheckbox() {
        return isCheckbox;
    }

    public void setCheckbox(boolean checkbox) {
        isCheckbox = checkbox;
    }
}
