/*
 * Creates a LiveBroadcastActivity_ViewBinding for the given activity, finder and source, and
 * returns it as the Unbinder the caller keeps to release the bindings later.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class LiveBroadcastActivity_ViewBinder implements ViewBinder<LiveBroadcastActivity> {
  @Override
  public Unbinder bind(final Finder finder, final LiveBroadcastActivity target, Object source) {
    return new LiveBroadcastActivity_ViewBinding<>(target, finder, source);
  }
}
