// Stand-in for Baidu Map SDK's PoiSearch (its place server can't be had here): a city search looks
// through the small place list shipped with the stand-ins (baidu/places.tsv on the class path: city,
// name, address per line) for places of the city (with or without its trailing "市") whose name or
// address holds the keyword; without cityLimit, places of other cities that match follow those of
// the city. It answers 10 places a page, page pageNum counted from 1 as its callers count (page 1 is
// the first ten places), through onGetPoiResult, posted to the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private static List<String[]> places;

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null || option.city.trim().isEmpty() || option.pageNum < 1) {
            return false;
        }
        List<PoiInfo> found = search(option);
        OnGetPoiSearchResultListener answerTo = listener;
        if (answerTo != null) {
            PoiResult result = new PoiResult(found.isEmpty() ? null : found);
            new Handler(Looper.getMainLooper()).post(() -> answerTo.onGetPoiResult(result));
        }
        return true;
    }

    private static List<PoiInfo> search(PoiCitySearchOption option) {
        List<PoiInfo> matches = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return matches;
        }
        String city = cityName(option.city);
        List<PoiInfo> otherCities = new ArrayList<>();
        for (String[] place : places()) {
            if (!place[1].toLowerCase(Locale.ROOT).contains(keyword) && !place[2].toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            PoiInfo info = new PoiInfo();
            info.name = place[1];
            info.address = place[2];
            if (cityName(place[0]).equals(city)) {
                matches.add(info);
            } else if (!option.cityLimit) {
                otherCities.add(info);
            }
        }
        matches.addAll(otherCities);
        int from = (option.pageNum - 1) * PAGE_CAPACITY;
        if (from >= matches.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(matches.subList(from, Math.min(from + PAGE_CAPACITY, matches.size())));
    }

    private static String cityName(String city) {
        String name = city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> loaded = new ArrayList<>();
            try (InputStream in = PoiSearch.class.getResourceAsStream("/baidu/places.tsv")) {
                if (in != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String[] fields = line.split("\t");
                        if (fields.length == 3 && !line.startsWith("#")) {
                            loaded.add(fields);
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read baidu/places.tsv", e);
            }
            places = loaded;
        }
        return places;
    }
}
