/*
 * Lazily created singleton that answers the picker's cache-path requests by fetching the URL with
 * a Glide download-only request and waiting until the file is ready. Any failure, or a null file,
 * gives an empty string instead of throwing.
 */
package com.example.live.livebrostcastdemo.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 描述：PictureSelector的缓存引擎，返回Glide下载缓存中的文件路径（在子线程调用）
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // submit().get() blocks the calling thread until the download finishes.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file == null ? "" : file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
