// Stand-in for AgentWeb's WebChromeClient: the chrome client the app subclasses, a plain android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
