/*
 * Downloads an image through Glide's download cache on a single background thread, decodes it and
 * inserts it into the system media store. It then reports success or failure with a toast posted
 * to the main thread. The executor is created on first use and discarded by cleanAll, so a later
 * download starts a fresh one.
 */
package com.example.live.livebrostcastdemo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：下载网络图片并保存到系统相册
 */
public class DownLoadSaveImg {

    private static ExecutorService executor;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized void downLoadImg(Context context, final String url) {
        // The background task keeps only the application context, not the caller's.
        final Context appContext = context.getApplicationContext();
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    File file = Glide.with(appContext).downloadOnly().load(url).submit().get();
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap != null) {
                        String title = "IMG_" + System.currentTimeMillis();
                        // Saved is true only when insertImage returns a URI string; a null decode
                        // or any exception leaves it false.
                        saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, title, title) != null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean result = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(result ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        });
    }

    /**
     * 取消未完成的保存任务
     */
    public static synchronized void cleanAll() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        // Also drops toasts already queued for the main thread.
        handler.removeCallbacksAndMessages(null);
    }
}
