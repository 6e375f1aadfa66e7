/*
 * Gives ButterKnife a way to bind BaseWebViewActivity: each bind call builds a
 * BaseWebViewActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseWebViewActivity_ViewBinder implements ViewBinder<BaseWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseWebViewActivity target, Object source) {
    return new BaseWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
