/*
 * Holds a gift catalogue in a code, message and data layout without a timestamp. Data carries a
 * coin balance and a list of channels, and each channel holds a list of gifts with an id, a name,
 * a coin price, two picture strings and a select flag. Only the two innermost types implement
 * Serializable. A single channel or gift can therefore go through Java serialization, but writing
 * the outer result throws NotSerializableException.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;
import java.util.List;

public class GifTitleListBean {

    private int code;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A long, while the goldCoin of each gift is an int.
         */
        private long currentGoldCoin;
        /**
         * The stored reference is returned as is, so callers that reorder or edit this list change
         * the bean's own list.
         */
        private List<GiftChannelListBean> giftChannelList;

        public long getCurrentGoldCoin() {
            return currentGoldCoin;
        }

        public void setCurrentGoldCoin(long currentGoldCoin) {
            this.currentGoldCoin = currentGoldCoin;
        }

        public List<GiftChannelListBean> getGiftChannelList() {
            return giftChannelList;
        }

        public void setGiftChannelList(List<GiftChannelListBean> giftChannelList) {
            this.giftChannelList = giftChannelList;
        }

        public static class GiftChannelListBean implements Serializable {

            /**
             * Declared as the List interface, so serializing a channel works only when the list
             * object it holds is itself serializable.
             */
            private List<GiftListBean> giftList;

            public List<GiftListBean> getGiftList() {
                return giftList;
            }

            public void setGiftList(List<GiftListBean> giftList) {
                this.giftList = giftList;
            }

            public static class GiftListBean implements Serializable {

                /**
                 * A primitive int, so an id that was never set reads as 0.
                 */
                private int giftId;
                private String giftName;
                private int goldCoin;
                private String picUrl;
                private String picWebpUrl;
                /**
                 * A mutable flag that starts false. setSelect changes it on the bean in place, so
                 * every holder of this gift object sees the new value.
                 */
                private boolean select;

                public int getGiftId() {
                    return giftId;
                }

                public void setGiftId(int giftId) {
                    this.giftId = giftId;
                }

                public String getGiftName() {
                    return giftName;
                }

                public void setGiftName(String giftName) {
                    this.giftName = giftName;
                }

                public int getGoldCoin() {
                    return goldCoin;
                }

                public void setGoldCoin(int goldCoin) {
                    this.goldCoin = goldCoin;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public String getPicWebpUrl() {
                    return picWebpUrl;
                }

                public void setPicWebpUrl(String picWebpUrl) {
                    this.picWebpUrl = picWebpUrl;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
