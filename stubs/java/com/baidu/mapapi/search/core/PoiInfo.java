// Stand-in for Baidu Map SDK's PoiInfo: one place found by a POI search, its name and address.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;

    public String getName() {
        return name;
    }
}
