/*
 * Binds an AddLabelActivity by creating an AddLabelActivity_ViewBinding for it, which is returned
 * as the Unbinder that later undoes the binding.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddLabelActivity_ViewBinder implements ViewBinder<AddLabelActivity> {
  @Override
  public Unbinder bind(Finder finder, AddLabelActivity target, Object source) {
    return new AddLabelActivity_ViewBinding<>(target, finder, source);
  }
}
