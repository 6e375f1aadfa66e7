/*
 * Describes a list response as DataBean items, each carrying an item type plus a live room summary
 * and a banner list. DataBean implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose
 * multi-type adapters call getItemType to choose the layout for each position, so each itemType
 * value needs a layout registered in that adapter. LiveRoomBean is extended by
 * HomeFollowBean.AttentionListBean and LiveListBean.DataBean, so its five fields form a room
 * summary shape shared across beans.
 */
package com.example.live.livebrostcastdemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HallLiveListBean {

    private int code;
    private String msg;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {

        /**
         * A primitive int, so an item whose type was never set reports type 0 to the adapter.
         */
        private int itemType;
        /**
         * Either payload may be null; nothing in this class ties which of them is filled to the
         * itemType value.
         */
        private LiveRoomBean liveRoom;
        private List<BannerListBean> bannerList;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public LiveRoomBean getLiveRoom() {
            return liveRoom;
        }

        public void setLiveRoom(LiveRoomBean liveRoom) {
            this.liveRoom = liveRoom;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public static class LiveRoomBean {

            /**
             * The room id is a String, so comparing two ids needs equals rather than ==.
             */
            private String liveRoomId;
            private String coverUrl;
            private String nickname;
            private String title;
            /**
             * An int count that reads 0 until setAudienceNum runs.
             */
            private int audienceNum;

            public String getLiveRoomId() {
                return liveRoomId;
            }

            public void setLiveRoomId(String liveRoomId) {
                this.liveRoomId = liveRoomId;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getAudienceNum() {
                return audienceNum;
            }

            public void setAudienceNum(int audienceNum) {
                this.audienceNum = audienceNum;
            }
        }

        /**
         * Banners sit as a list inside a single DataBean, so one list position can carry several
         * banners.
         */
        public static class BannerListBean {

            private String picUrl;
            private String title;
            private String advertisingUrl;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAdvertisingUrl() {
                return advertisingUrl;
            }

            public void setAdvertisingUrl(String advertisingUrl) {
                this.advertisingUrl = advertisingUrl;
            }
        }
    }
}
