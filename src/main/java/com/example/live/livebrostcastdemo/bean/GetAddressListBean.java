/*
 * Holds a province, city and area tree for an address picker. Data is a list of provinces, each
 * with a city list, and each city has an area list of names. The province level implements
 * IPickerViewData, whose getPickerViewText supplies the text the picker library shows for an
 * option. The accessors store and return list references without copying.
 */
package com.example.live.livebrostcastdemo.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class GetAddressListBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Unlike the single-object payloads in the other holders, data here is a list with one entry
     * per province.
     */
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

    public static class DataBean implements IPickerViewData {

        private String provinceName;
        private String provinceCode;
        /**
         * The same list object passed to setSysCityList is returned by getSysCityList, so edits
         * made through either side are shared.
         */
        private List<SysCityListBean> sysCityList;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public List<SysCityListBean> getSysCityList() {
            return sysCityList;
        }

        public void setSysCityList(List<SysCityListBean> sysCityList) {
            this.sysCityList = sysCityList;
        }

        /**
         * Returns provinceName directly, so the picker text is whatever that field holds, null
         * included.
         */
        public String getPickerViewText() {
            return provinceName;
        }

        /**
         * A city carries only a name and its areas, and this level does not implement
         * IPickerViewData.
         */
        public static class SysCityListBean {

            private String cityName;
            private List<SysAreaListBean> sysAreaList;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public List<SysAreaListBean> getSysAreaList() {
                return sysAreaList;
            }

            public void setSysAreaList(List<SysAreaListBean> sysAreaList) {
                this.sysAreaList = sysAreaList;
            }

            /**
             * The leaf of the tree, holding just an area name.
             */
            public static class SysAreaListBean {

                private String areaName;

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }
            }
        }
    }
}
