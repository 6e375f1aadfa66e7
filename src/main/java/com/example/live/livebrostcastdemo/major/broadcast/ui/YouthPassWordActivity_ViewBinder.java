/*
 * Builds a YouthPassWordActivity_ViewBinding for the target and view source, and returns it as the
 * Unbinder that later undoes those bindings.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YouthPassWordActivity_ViewBinder implements ViewBinder<YouthPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, YouthPassWordActivity target, Object source) {
    return new YouthPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
