/*
 * Reads the device's last known position without asking for new location updates, then turns it
 * into a city name through the platform Geocoder. The position is taken once in the constructor,
 * and getCityName retries only while none has been found. When there is no position, the city is
 * the NO_LOCATION text and both coordinate getters return 0.0.
 */
package com.example.live.livebrostcastdemo.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * 描述：定位工具，取系统最近一次的位置并解析城市名。
 * 没有可用位置（无权限或定位关闭）时城市名为 "隐藏定位"；有位置但解析不出城市时为 ""。
 */
public class LoctionUtils {

    private static final String NO_LOCATION = "隐藏定位";

    private final Context context;
    private Location location;

    public LoctionUtils(Context context) {
        this.context = context.getApplicationContext();
        location = getLastKnownLocation();
    }

    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers are asked, and the position with the smallest accuracy radius
        // wins, e.g. a 20 m fix beats a 500 m one.
        for (String provider : locationManager.getProviders(true)) {
            Location last;
            try {
                // A SecurityException (no permission) ends the whole search with null, even if an
                // earlier provider already gave a position.
                last = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                //没有定位权限
                return null;
            }
            if (last != null && (best == null || last.getAccuracy() < best.getAccuracy())) {
                best = last;
            }
        }
        return best;
    }

    /**
     * 城市名
     */
    public String getCityName() {
        // Once a position is cached it is never refreshed, so later calls geocode the same point.
        if (location == null) {
            location = getLastKnownLocation();
        }
        if (location == null) {
            return NO_LOCATION;
        }
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // The lookup can throw when no geocoding backend or network is available; the catch
            // below then makes the result "".
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                if (address.getLocality() != null) {
                    return address.getLocality();
                }
                if (address.getAdminArea() != null) {
                    return address.getAdminArea();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public double getlatitude() {
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getlongitude() {
        return location == null ? 0.0 : location.getLongitude();
    }
}
