/*
 * initView reads the intent extras, configures the WebView and loads the page. The Chrome client
 * fills the toolbar from the page only when no title extra was given, which is why that extra is
 * kept in mTitle. Both the toolbar icon and the system back key go through onBackPressed, so both
 * step through page history first. onDestroy stops and destroys the WebView before the activity is
 * torn down. The presenter's View callbacks and the load hooks are empty.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.major.contract.WebViewContract;
import com.example.live.livebrostcastdemo.major.my.presenter.WebViewPresenter;

/**
 * Web page screen. Shows the page of the "url" extra; the toolbar shows the "title" extra, or the
 * page's own title when the extra is empty. Back goes back in the page history first.
 */
public class BaseWebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Kept after initView so onReceivedTitle can check whether a title was passed in.
     */
    private String mTitle;

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_base_web_view;
    }

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing or empty title extra leaves the toolbar blank until the page reports its own
        // title.
        mTvTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);

        WebSettings settings = mWebView.getSettings();
        // The page may run JavaScript and use DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient, links open inside this WebView instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mTitle) && title != null) {
                    mTvTitle.setText(title);
                }
            }
        });
        // With no url extra, nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_back_toolbar)
    public void onViewClicked(View view) {
        // Going through onBackPressed gives the toolbar icon the same history-first behaviour as
        // the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the view was never bound; the WebView is stopped
        // and destroyed before the activity's own teardown.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }
}
