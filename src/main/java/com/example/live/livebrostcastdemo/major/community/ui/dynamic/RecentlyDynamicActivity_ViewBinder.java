/*
 * Lets ButterKnife bind a RecentlyDynamicActivity by creating a
 * RecentlyDynamicActivity_ViewBinding for the given target and source.
 */
package com.example.live.livebrostcastdemo.major.community.ui.dynamic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecentlyDynamicActivity_ViewBinder implements ViewBinder<RecentlyDynamicActivity> {
  @Override
  public Unbinder bind(Finder finder, RecentlyDynamicActivity target, Object source) {
    return new RecentlyDynamicActivity_ViewBinding<>(target, finder, source);
  }
}
