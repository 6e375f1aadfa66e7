/*
 * Binds a MainActivity by creating a MainActivity_ViewBinding for it; the Unbinder it returns
 * later removes those click bindings.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
     return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
