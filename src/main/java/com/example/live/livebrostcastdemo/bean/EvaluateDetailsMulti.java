/*
 * A list item for a multi-type adapter. getItemType satisfies MultiItemEntity, which lets the
 * adapter pick a view type per item, and url holds the item's string.
 */
package com.example.live.livebrostcastdemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EvaluateDetailsMulti implements MultiItemEntity {

    /**
     * Defaults to 0 until setItemType is called.
     */
    private int itemType;
    private String url;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
