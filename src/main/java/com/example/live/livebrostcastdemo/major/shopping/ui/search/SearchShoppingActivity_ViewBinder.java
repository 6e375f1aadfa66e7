/*
 * Entry point ButterKnife uses to bind a SearchShoppingActivity; it builds the
 * SearchShoppingActivity_ViewBinding that does the lookups and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchShoppingActivity_ViewBinder implements ViewBinder<SearchShoppingActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchShoppingActivity target, Object source) {
    return new SearchShoppingActivity_ViewBinding<>(target, finder, source);
  }
}
