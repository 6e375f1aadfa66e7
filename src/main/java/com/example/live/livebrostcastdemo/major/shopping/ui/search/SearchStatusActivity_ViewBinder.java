/*
 * ButterKnife entry point for SearchStatusActivity; it returns a SearchStatusActivity_ViewBinding
 * for the target and source, which serves as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchStatusActivity_ViewBinder implements ViewBinder<SearchStatusActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchStatusActivity target, Object source) {
    return new SearchStatusActivity_ViewBinding<>(target, finder, source);
  }
}
