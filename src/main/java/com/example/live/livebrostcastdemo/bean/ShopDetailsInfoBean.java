/*
 * Holds a code, a message, a timestamp and one DataBean describing a goods item: title and
 * subtitle, three prices, a sales count, video and cover URLs, image URLs and a list of service
 * tags. The nested beans only store and return values and compute nothing. Any field left unset
 * keeps its Java default, which is null for objects and 0 for numbers.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class ShopDetailsInfoBean {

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

        private String title;
        private String subTitle;
        /**
         * All three prices are Strings, not numbers, so comparing, summing or formatting them
         * needs parsing by the caller; nothing here checks that minPrice is at most maxPrice.
         */
        private String markingPrice;
        private String minPrice;
        private String maxPrice;
        /**
         * saleNum is an int counter that reads 0 when never set.
         */
        private int saleNum;
        private String videoUrl;
        private String coverUrl;
        /**
         * imgUrls and serverTags are null until set, and their getters return the stored list
         * rather than a copy.
         */
        private List<String> imgUrls;
        private List<ServerTagsBean> serverTags;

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

        public String getMarkingPrice() {
            return markingPrice;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public List<ServerTagsBean> getServerTags() {
            return serverTags;
        }

        public void setServerTags(List<ServerTagsBean> serverTags) {
            this.serverTags = serverTags;
        }

        /**
         * One service tag with a name, a description and a logo URL, all Strings that may be null.
         */
        public static class ServerTagsBean {

            private String name;
            private String description;
            private String logoUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
        }
    }
}
