// Stand-in for the Qiniu Android SDK's UpProgressHandler: told on the main looper how much of a file is sent.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
