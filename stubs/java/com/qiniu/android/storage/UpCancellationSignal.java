// Stand-in for the Qiniu Android SDK's UpCancellationSignal: asked before the upload whether to give it up.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
