/*
 * Hands each bind request for a MyTaskActivity to a new MyTaskActivity_ViewBinding, which is
 * returned as the Unbinder that clears those bindings.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTaskActivity_ViewBinder implements ViewBinder<MyTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, MyTaskActivity target, Object source) {
    return new MyTaskActivity_ViewBinding<>(target, finder, source);
  }
}
