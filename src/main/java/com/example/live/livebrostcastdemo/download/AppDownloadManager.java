/*
 * Downloads an APK with the system DownloadManager into the app's external Downloads folder,
 * reports bytes downloaded and the total to one listener, and opens the package installer when its
 * own download finishes. Progress comes from a ContentObserver on the downloads provider, and
 * completion comes from an ACTION_DOWNLOAD_COMPLETE receiver; both call updateProgress, which
 * queries only the row for downloadId. The observing and receiving flags keep each registration
 * paired with one unregistration. Call setUpdateListener before downloadApk to get the first
 * report; resume and onPause only start and stop progress reporting.
 */
package com.example.live.livebrostcastdemo.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.example.live.livebrostcastdemo.base.App;

/**
 * 描述：用系统DownloadManager下载新版本APK，回报进度，下载完成后打开安装界面
 */
public class AppDownloadManager {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    private static AppDownloadManager instance;

    /**
     * Application context, so the singleton holds no Activity; the observer, the receiver and the
     * installer launch all use it.
     */
    private final Context context;
    private final DownloadManager downloadManager;
    private final DownloadObserver downloadObserver;
    private final BroadcastReceiver completeReceiver;
    private OnUpdateListener updateListener;
    /**
     * -1 means nothing has been enqueued, and updateProgress and resume do nothing in that state.
     */
    private long downloadId = -1;
    private boolean observing;
    private boolean receiving;

    public interface OnUpdateListener {
        void update(int progress, int total);
    }

    private AppDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A main-looper handler makes onChange, and so the listener calls it triggers, run on the
        // main thread.
        downloadObserver = new DownloadObserver(new Handler(Looper.getMainLooper()));
        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completions for any other id are ignored, such as a download removed by a later
                // downloadApk call.
                if (id == downloadId) {
                    updateProgress();
                    installApk(id);
                }
            }
        };
    }

    public static synchronized AppDownloadManager getInstance() {
        if (instance == null) {
            instance = new AppDownloadManager(App.getContext());
        }
        return instance;
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * 开始下载
     *
     * @param apkUrl 下载地址
     * @param title  通知栏标题（也作为文件名）
     * @param desc   通知栏描述
     */
    public void downloadApk(String apkUrl, String title, String desc) {
        // Only one download is kept: the previous id is removed before the new request is
        // enqueued.
        if (downloadId != -1) {
            downloadManager.remove(downloadId);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType(APK_MIME_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name comes from title; for example, the title "update" gives update.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        downloadId = downloadManager.enqueue(request);
        // Registered only once across repeated calls; installApk unregisters it.
        if (!receiving) {
            context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiving = true;
        }
        resume();
    }

    /**
     * 重新开始回报下载进度
     */
    public void resume() {
        if (!observing && downloadId != -1) {
            // Descendant changes are observed, so a change to any download row triggers a query,
            // but the query is always for downloadId alone.
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
            observing = true;
            updateProgress();
        }
    }

    /**
     * 暂停回报下载进度（下载本身继续）
     */
    public void onPause() {
        // Leaves the completion receiver registered, so installation still starts while progress
        // reporting is paused.
        if (observing) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            observing = false;
        }
    }

    private void updateProgress() {
        if (downloadId == -1) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return;
        }
        try {
            // When no row exists, for example after a remove, nothing is reported.
            if (cursor.moveToFirst()) {
                int progress = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                if (updateListener != null) {
                    updateListener.update(progress, total);
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even if the listener throws.
            cursor.close();
        }
    }

    private void installApk(long id) {
        if (receiving) {
            context.unregisterReceiver(completeReceiver);
            receiving = false;
        }
        // Stops progress reporting; downloadId stays set, so a later resume() registers the
        // observer again.
        onPause();
        Uri apkUri = downloadManager.getUriForDownloadedFile(id);
        // When there is no file URI for this id, the method returns without launching anything.
        if (apkUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, APK_MIME_TYPE);
        // NEW_TASK is needed to start an activity from an application context, and the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private class DownloadObserver extends ContentObserver {

        DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateProgress();
        }
    }
}
