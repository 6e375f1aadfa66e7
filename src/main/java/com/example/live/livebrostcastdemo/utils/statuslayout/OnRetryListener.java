/*
 * Callback that runs when the retry view on the network-error layout is tapped.
 */
package com.example.live.livebrostcastdemo.utils.statuslayout;

/**
 * 描述：网络错误页重试按钮的回调
 */
public interface OnRetryListener {

    void onRetry();
}
