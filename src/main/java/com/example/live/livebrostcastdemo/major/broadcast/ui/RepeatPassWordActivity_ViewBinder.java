/*
 * Creates the RepeatPassWordActivity_ViewBinding that fills the activity's mPWlayout and
 * back-button fields and hooks the back click.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepeatPassWordActivity_ViewBinder implements ViewBinder<RepeatPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, RepeatPassWordActivity target, Object source) {
     return new RepeatPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
