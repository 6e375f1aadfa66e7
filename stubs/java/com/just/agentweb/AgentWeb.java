// Stand-in for AgentWeb's AgentWeb: the builder chain the app calls, over a plain android.webkit.WebView that is put
// in a FrameLayout added to the given parent; it loads the URL given to go(), shows the main-frame error layout over
// the page when the page fails (a click on it reloads), and asks before a link opens another app.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {

    /**
     * Only STRICT_CHECK exists here, whereas the library also has DEFAULT_CHECK.
     */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final Activity mActivity;
    private final WebCreator mWebCreator;
    private final int mErrorLayoutRes;
    private final int mErrorClickId;
    private final DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    private View mErrorView;

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.mActivity;
        mErrorLayoutRes = builder.mErrorLayoutRes;
        mErrorClickId = builder.mErrorClickId;
        mOpenOtherPageWays = builder.mOpenOtherPageWays;
        WebView webView = new WebView(mActivity);
        FrameLayout webParentLayout = new FrameLayout(mActivity);
        webParentLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        builder.mParent.addView(webParentLayout, builder.mLayoutParams);
        if (builder.mWebViewClient != null) {
            builder.mWebViewClient.mAgentWeb = this;
            webView.setWebViewClient(builder.mWebViewClient);
        }
        if (builder.mWebChromeClient != null) {
            webView.setWebChromeClient(builder.mWebChromeClient);
        }
        mWebCreator = new WebCreator(webParentLayout, webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(mWebCreator);
    }

    /**
     * Only JavaScript and DOM storage are turned on, whereas the library's default settings also
     * change many others, such as cache mode and zoom.
     */
    void applySettings() {
        WebSettings settings = mWebCreator.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    void showMainFrameError() {
        // With no error layout set, nothing is shown over a failed page, whereas the library then
        // shows its own default error page.
        if (mErrorLayoutRes == 0) {
            return;
        }
        if (mErrorView == null) {
            FrameLayout webParentLayout = mWebCreator.getWebParentLayout();
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayoutRes, webParentLayout, false);
            View clickView = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorView.setVisibility(View.GONE);
                        mWebCreator.getWebView().reload();
                    }
                });
            }
            webParentLayout.addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    /** True when the link is for another app and is handled here (asked about) instead of loaded in the page. */
    boolean openOtherPage(Uri uri) {
        String scheme = uri.getScheme();
        // Only ASK hands the link to another app, and only after asking. With any other way the
        // link is treated as a page link and returns false, whereas the library opens it directly
        // or refuses it.
        if (mOpenOtherPageWays != DefaultWebClient.OpenOtherPageWays.ASK || scheme == null
                || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                || scheme.equalsIgnoreCase("about") || scheme.equalsIgnoreCase("data")
                || scheme.equalsIgnoreCase("file") || scheme.equalsIgnoreCase("javascript")) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        new AlertDialog.Builder(mActivity)
                .setMessage("是否前往其他应用打开？")
                .setNegativeButton("取消", null)
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            mActivity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app opens this link.
                        }
                    }
                })
                .show();
        return true;
    }

    public static final class AgentBuilder {

        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private int mErrorLayoutRes;
        private int mErrorClickId = -1;
        private SecurityType mSecurityType;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {

        private final AgentBuilder mAgentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        /** Accepted for the chain; no progress bar is drawn over the page. */
        public CommonBuilder useDefaultIndicator(int color, int height) {
            return new CommonBuilder(mAgentBuilder);
        }
    }

    public static final class CommonBuilder {

        private final AgentBuilder mAgentBuilder;

        CommonBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mAgentBuilder.mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mAgentBuilder.mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayoutRes, int clickViewId) {
            mAgentBuilder.mErrorLayoutRes = errorLayoutRes;
            mAgentBuilder.mErrorClickId = clickViewId;
            return this;
        }

        /** Kept only: the app adds no JavaScript interface, which is what the check guards. */
        public CommonBuilder setSecurityType(SecurityType securityType) {
            mAgentBuilder.mSecurityType = securityType;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            mAgentBuilder.mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mAgentBuilder));
        }
    }
}
