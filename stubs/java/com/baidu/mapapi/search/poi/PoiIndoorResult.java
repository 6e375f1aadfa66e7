// Stand-in for Baidu Map SDK's PoiIndoorResult: the answer of a kind of search the POI search stand-in never
// makes, so it is never given (it holds nothing).
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
