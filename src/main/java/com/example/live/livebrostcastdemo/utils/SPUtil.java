/*
 * Stores and reads SharedPreferences values by file name and key, choosing the typed put, or the
 * conversion on reading, from the runtime type of the value or of the default. put writes with
 * apply, so the value is visible in memory at once and reaches disk in the background.
 */
package com.example.live.livebrostcastdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：SharedPreferences工具，按文件名和键存取，值的类型由传入的值或默认值决定
 */
public class SPUtil {

    public static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Double) {
            // SharedPreferences has no double type, so a Double is stored as its string, e.g. 2.5
            // becomes "2.5"; get turns it back when the default is a Double.
            editor.putString(key, object.toString());
        } else {
            // A null value goes through putString(key, null), which removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * 读取值，返回与默认值相同的类型；没有保存过时返回默认值
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Reading from getAll avoids the ClassCastException that the typed getters throw on a type
        // mismatch, e.g. an int read as long.
        Object value = sp.getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        if (defaultObject instanceof String) {
            return value.toString();
        } else if (defaultObject instanceof Integer && value instanceof Number) {
            return ((Number) value).intValue();
        } else if (defaultObject instanceof Long && value instanceof Number) {
            return ((Number) value).longValue();
        } else if (defaultObject instanceof Float && value instanceof Number) {
            return ((Number) value).floatValue();
        } else if (defaultObject instanceof Double) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            try {
                // The stored string is parsed; text that is not a number gives back the default.
                return Double.valueOf(value.toString());
            } catch (NumberFormatException e) {
                return defaultObject;
            }
        }
        // Boolean, null and other defaults get the raw stored object, which may differ in type
        // from the default.
        return value;
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        // Unlike get, this throws ClassCastException if the key holds a non-String value.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * 清空整个文件
     */
    public static void clear(Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
