// Stand-in for AgentWeb's WebCreator: gives the WebView and the layout AgentWeb put it in.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebCreator {

    private final FrameLayout mWebParentLayout;
    private final WebView mWebView;

    WebCreator(FrameLayout webParentLayout, WebView webView) {
        mWebParentLayout = webParentLayout;
        mWebView = webView;
    }

    public FrameLayout getWebParentLayout() {
        return mWebParentLayout;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
