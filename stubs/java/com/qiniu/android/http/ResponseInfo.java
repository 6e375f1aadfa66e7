// Stand-in for the Qiniu Android SDK's ResponseInfo: the outcome of one upload as the stand-in
// UploadManager hands it to the completion handler.
package com.qiniu.android.http;

public final class ResponseInfo {

    /** The HTTP status of the upload, or a negative code when it never got an answer. */
    public final int statusCode;
    /** Why the upload failed; null when it succeeded. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo:status:" + statusCode + ", error:" + error + "}";
    }
}
