/*
 * Binds HomeTabChildFragment by creating a HomeTabChildFragment_ViewBinding over the given finder
 * and source, returned as its Unbinder.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTabChildFragment_ViewBinder implements ViewBinder<HomeTabChildFragment> {
  @Override
  public Unbinder bind(final Finder finder, final HomeTabChildFragment target, Object source) {
    return new HomeTabChildFragment_ViewBinding<>(target, finder, source);
  }
}
