/*
 * Holds a name, a logistics code and a checkbox flag, with a no-argument constructor and one that
 * sets only the name and flag.
 */
package com.example.live.livebrostcastdemo.bean;

public class EmsList {
    private String emsName;
    private String logisticsCode;
    private boolean checkbox;


    public EmsList() {
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    /**
     * logisticsCode stays null here; only setLogisticsCode fills it.
     */
    public EmsList(String emsName, boolean checkbox) {
        this.emsName = emsName;
        this.checkbox = checkbox;


    }

    public String getEmsName() {
        return emsName;
    }

    public void setEmsName(String emsName) {
        this.emsName = emsName;
    }


    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
