/*
 * Creates a BindNumberActivity_ViewBinding for the target and returns it as the Unbinder that
 * later clears its view bindings.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindNumberActivity_ViewBinder implements ViewBinder<BindNumberActivity> {
  @Override
  public Unbinder bind(Finder finder, BindNumberActivity target, Object source) {
    return new BindNumberActivity_ViewBinding<>(target, finder, source);
  }
}
