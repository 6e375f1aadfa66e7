/*
 * Binds a MyProfitActivity by creating its view binding; keep the returned Unbinder and call it
 * once to release the views.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProfitActivity_ViewBinder implements ViewBinder<MyProfitActivity> {
  @Override
  public Unbinder bind(Finder finder, MyProfitActivity target, Object source) {
    return new MyProfitActivity_ViewBinding<>(target, finder, source);
  }
}
