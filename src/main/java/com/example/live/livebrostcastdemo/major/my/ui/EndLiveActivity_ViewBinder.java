/*
 * Builds an EndLiveActivity_ViewBinding, which binds all the views in its constructor, and returns
 * it as the Unbinder used to release them.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class EndLiveActivity_ViewBinder implements ViewBinder<EndLiveActivity> {
  @Override
  public Unbinder bind(final Finder finder, final EndLiveActivity target, Object source) {
    return new EndLiveActivity_ViewBinding<>(target, finder, source);
  }
}
