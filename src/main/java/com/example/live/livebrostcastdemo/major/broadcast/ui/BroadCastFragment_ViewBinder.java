/*
 * Binds BroadCastFragment by creating a BroadCastFragment_ViewBinding over the given finder and
 * source, which is returned as its Unbinder.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadCastFragment_ViewBinder implements ViewBinder<BroadCastFragment> {
  @Override
  public Unbinder bind(final Finder finder, final BroadCastFragment target, Object source) {
    return new BroadCastFragment_ViewBinding<>(target, finder, source);
  }
}
