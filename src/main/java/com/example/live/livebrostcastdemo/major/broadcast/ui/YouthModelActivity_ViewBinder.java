/*
 * Creates a YouthModelActivity_ViewBinding for the given activity and source and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YouthModelActivity_ViewBinder implements ViewBinder<YouthModelActivity> {
  @Override
  public Unbinder bind(Finder finder, YouthModelActivity target, Object source) {
    return new YouthModelActivity_ViewBinding<>(target, finder, source);
  }
}
