// Stand-in for AgentWeb's PreAgentWeb: the built AgentWeb before it loads its first URL.
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;
    private boolean mIsReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!mIsReady) {
            mAgentWeb.applySettings();
            mIsReady = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        return mAgentWeb;
    }
}
