/*
 * Holds a name, a type and a selection flag; name and isSelect are public fields that callers may
 * read or write directly.
 */
package com.example.live.livebrostcastdemo.bean;

public class ListTestbean {

    public String name;
    private String type;
    /**
     * Has a setter but no getter, so readers go to the public field directly; it starts false.
     */
    public boolean isSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
