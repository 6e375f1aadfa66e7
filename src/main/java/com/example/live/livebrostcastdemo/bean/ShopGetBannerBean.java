/*
 * Holds a code, a message, a timestamp and a list of layout blocks, each with a layout type
 * string, an int item type, spacing properties and config entries. DataBean implements the adapter
 * library's MultiItemEntity, so a multi-type RecyclerView adapter can call getItemType to pick
 * each block's view. layoutType is never turned into mType here, so whoever builds the list must
 * set mType itself.
 */
package com.example.live.livebrostcastdemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ShopGetBannerBean {

    private int code;
    private String msg;
    private long timestamp;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {

        private String layoutType;
        /**
         * mType stays 0 unless setmType is called, and getItemType and getmType both return this
         * one value, so every block left unset maps to item type 0.
         */
        private int mType;
        private PropsBean props;
        private List<ConfigBean> config;

        /**
         * Returns mType unchanged; for example, a block after setmType(2) is reported as item type
         * 2.
         */
        @Override
        public int getItemType() {
            return mType;
        }

        public String getLayoutType() {
            return layoutType;
        }

        public void setLayoutType(String layoutType) {
            this.layoutType = layoutType;
        }

        public int getmType() {
            return mType;
        }

        public void setmType(int mType) {
            this.mType = mType;
        }

        public PropsBean getProps() {
            return props;
        }

        public void setProps(PropsBean props) {
            this.props = props;
        }

        public List<ConfigBean> getConfig() {
            return config;
        }

        public void setConfig(List<ConfigBean> config) {
            this.config = config;
        }

        /**
         * Height and the four margins are Strings, so any number or unit parsing is left to the
         * code that applies them.
         */
        public static class PropsBean {

            private String height;
            private String marginTop;
            private String marginBottom;
            private String marginLeft;
            private String marginRight;

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getMarginTop() {
                return marginTop;
            }

            public void setMarginTop(String marginTop) {
                this.marginTop = marginTop;
            }

            public String getMarginBottom() {
                return marginBottom;
            }

            public void setMarginBottom(String marginBottom) {
                this.marginBottom = marginBottom;
            }

            public String getMarginLeft() {
                return marginLeft;
            }

            public void setMarginLeft(String marginLeft) {
                this.marginLeft = marginLeft;
            }

            public String getMarginRight() {
                return marginRight;
            }

            public void setMarginRight(String marginRight) {
                this.marginRight = marginRight;
            }
        }

        /**
         * One entry made of a URL plus type, typeId, typeName and typeLink, all stored as Strings
         * with no parsing or check.
         */
        public static class ConfigBean {

            private String url;
            private String type;
            private String typeId;
            private String typeName;
            private String typeLink;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeLink() {
                return typeLink;
            }

            public void setTypeLink(String typeLink) {
                this.typeLink = typeLink;
            }
        }
    }
}
