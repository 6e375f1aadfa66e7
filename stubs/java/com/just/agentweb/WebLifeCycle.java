// Stand-in for AgentWeb's WebLifeCycle: onDestroy takes the WebView out of its layout and destroys it.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifeCycle {

    private final WebCreator mWebCreator;

    WebLifeCycle(WebCreator webCreator) {
        mWebCreator = webCreator;
    }

    public void onDestroy() {
        WebView webView = mWebCreator.getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
