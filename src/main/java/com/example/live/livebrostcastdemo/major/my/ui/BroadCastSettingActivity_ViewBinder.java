/*
 * Creates a BroadCastSettingActivity_ViewBinding for the target and returns it as the Unbinder
 * used to clear those bindings later.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadCastSettingActivity_ViewBinder implements ViewBinder<BroadCastSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadCastSettingActivity target, Object source) {
    return new BroadCastSettingActivity_ViewBinding<>(target, finder, source);
  }
}
