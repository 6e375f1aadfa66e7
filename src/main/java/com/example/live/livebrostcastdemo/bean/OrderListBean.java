/*
 * Models a list of evaluation records: an int code, a String msg and a long timestamp wrap a
 * DataBean with an int total and a records list. Each RecordsBean holds goods fields, user fields
 * (head image URL, name, sex), the evaluation text and time, and counters, plus a list of specs
 * and a list of annex entries. The annex entries implement MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter reads getItemType to choose a view type
 * per annex, and that type comes from the int mType field, not from the String type field.
 */
package com.example.live.livebrostcastdemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class OrderListBean {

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

        /**
         * total is stored as given and is separate from records.size(): a list of 10 records can
         * come with a total of 57, so one must not be replaced with the other.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One evaluation record; unlike the order list record it is not a MultiItemEntity, so only
         * its annex entries carry view types.
         */
        public static class RecordsBean {

            private int id;
            private int goodsId;
            private String goodsTitle;
            private String goodsPicUrl;
            private String skuPriceAmount;
            private String headImgUrl;
            private String name;
            /**
             * sex is an int here, while gender in MyPersonalBean is a String; this class gives the
             * int values no meaning.
             */
            private int sex;
            private String content;
            private String evaluateTime;
            /**
             * niceRate, clickGoodCount and isClickGood are ints set from outside; nothing here
             * updates clickGoodCount when isClickGood changes, so callers must keep the two in
             * step.
             */
            private int niceRate;
            private int clickGoodCount;
            private int isClickGood;
            private List<SpecListBean> specList;
            private List<EvaluateAnnexListBean> evaluateAnnexList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsPicUrl() {
                return goodsPicUrl;
            }

            public void setGoodsPicUrl(String goodsPicUrl) {
                this.goodsPicUrl = goodsPicUrl;
            }

            public String getSkuPriceAmount() {
                return skuPriceAmount;
            }

            public void setSkuPriceAmount(String skuPriceAmount) {
                this.skuPriceAmount = skuPriceAmount;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public int getNiceRate() {
                return niceRate;
            }

            public void setNiceRate(int niceRate) {
                this.niceRate = niceRate;
            }

            public int getClickGoodCount() {
                return clickGoodCount;
            }

            public void setClickGoodCount(int clickGoodCount) {
                this.clickGoodCount = clickGoodCount;
            }

            public int getIsClickGood() {
                return isClickGood;
            }

            public void setIsClickGood(int isClickGood) {
                this.isClickGood = isClickGood;
            }

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            public List<EvaluateAnnexListBean> getEvaluateAnnexList() {
                return evaluateAnnexList;
            }

            public void setEvaluateAnnexList(List<EvaluateAnnexListBean> evaluateAnnexList) {
                this.evaluateAnnexList = evaluateAnnexList;
            }

            /**
             * Declares no members; specName, specValue and Serializable come from the
             * OrderDetailsInfo spec type, so changes there reach this class.
             */
            public static class SpecListBean extends OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean { }

            /**
             * One attachment of an evaluation, with a String type, a url, an int score and the int
             * mType that serves as its view type.
             */
            public static class EvaluateAnnexListBean implements MultiItemEntity {

                private String type;
                private String url;
                private int score;
                private int mType;

                /**
                 * Returns mType as is; nothing in this class derives it from the String type, so
                 * it stays 0 until setmType is called. For example, an entry with type set but
                 * mType never set reports 0, just like every other such entry; callers that want
                 * two kinds of view must set mType explicitly, for instance to 1.
                 */
                @Override
                public int getItemType() {
                    return mType;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                /**
                 * The accessors getmType and setmType follow the field name mType as written, and
                 * callers must use those names exactly.
                 */
                public int getmType() {
                    return mType;
                }

                public void setmType(int mType) {
                    this.mType = mType;
                }
            }
        }
    }
}
