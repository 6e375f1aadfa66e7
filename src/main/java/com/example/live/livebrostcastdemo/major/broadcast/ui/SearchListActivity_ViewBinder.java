/*
 * Creates a SearchListActivity_ViewBinding for the given activity and source and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchListActivity_ViewBinder implements ViewBinder<SearchListActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchListActivity target, Object source) {
    return new SearchListActivity_ViewBinding<>(target, finder, source);
  }
}
