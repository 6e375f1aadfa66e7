/*
 * Holds a code, message, timestamp and a payload whose goodsCtgTagList mixes entries of different
 * kinds in one list. Each entry carries a type string, an int itemType, an optional goods record
 * and an optional list of tags. GoodsCtgTagListBean implements the adapter library's
 * MultiItemEntity, so the adapter calls getItemType to choose a layout per entry. Nothing here
 * derives itemType from type, so a caller must set it before the list is shown, or every entry
 * reports 0.
 */
package com.example.live.livebrostcastdemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class SelectedGoodsTagBean {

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

        private List<GoodsCtgTagListBean> goodsCtgTagList;

        public List<GoodsCtgTagListBean> getGoodsCtgTagList() {
            return goodsCtgTagList;
        }

        public void setGoodsCtgTagList(List<GoodsCtgTagListBean> goodsCtgTagList) {
            this.goodsCtgTagList = goodsCtgTagList;
        }

        /**
         * MultiItemEntity requires getItemType, and this class answers it from the stored itemType
         * field, so two entries with the same itemType get the same layout whatever their type
         * string says.
         */
        public static class GoodsCtgTagListBean implements MultiItemEntity {

            /**
             * type is free text with no check against known values; it is stored separately from
             * itemType.
             */
            private String type;
            /**
             * Reads 0 until setItemType is called; e.g. after only setType is called, getItemType
             * still returns 0.
             */
            private int itemType;
            /**
             * goods and tagList are independent fields; an entry may hold either, both or neither,
             * and an unset one reads null, so code that shows an entry must null-check the field
             * its layout uses.
             */
            private GoodsBean goods;
            private List<TagListBean> tagList;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagListBean> tagList) {
                this.tagList = tagList;
            }

            public static class GoodsBean {

                private int id;
                private String title;
                private String subTitle;
                private String picUrl;
                /**
                 * price is text, so its exact digits are kept; parse it before comparing or
                 * summing.
                 */
                private String price;
                private int saleNum;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(int saleNum) {
                    this.saleNum = saleNum;
                }
            }

            /**
             * A tag holds only an id and a name; it has no link back to the goods record beyond
             * sitting in the same GoodsCtgTagListBean.
             */
            public static class TagListBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
