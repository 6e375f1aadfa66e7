/*
 * Binds a SetGenderActivity by creating a SetGenderActivity_ViewBinding for it, and returns that
 * binding as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetGenderActivity_ViewBinder implements ViewBinder<SetGenderActivity> {
  @Override public Unbinder bind(Finder finder, SetGenderActivity target, Object source) {
    return new SetGenderActivity_ViewBinding<>(target, finder, source);
  }
}
