/*
 * Binds BaseWebViewActivity: it fills the title and WebView fields and routes clicks on the back
 * icon to target.onViewClicked. The back view is kept so unbind can detach its listener, and
 * unbind works only once.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class BaseWebViewActivity_ViewBinding<T extends BaseWebViewActivity> implements Unbinder {
  protected T target;

  private View backToolbarView;

  public BaseWebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field mTvTitle is filled from the id mTv_title_toolbar; a missing view or wrong type
    // throws with the quoted name.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // The back icon has no activity field; it is bound only for its click.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mWebView = null;

    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
