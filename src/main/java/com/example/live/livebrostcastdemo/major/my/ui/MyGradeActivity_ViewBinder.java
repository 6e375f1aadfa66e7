/*
 * Binds a MyGradeActivity by creating its view binding; keep the returned Unbinder and call it
 * once to release the views.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGradeActivity_ViewBinder implements ViewBinder<MyGradeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyGradeActivity target, Object source) {
    return new MyGradeActivity_ViewBinding<>(target, finder, source);
  }
}
