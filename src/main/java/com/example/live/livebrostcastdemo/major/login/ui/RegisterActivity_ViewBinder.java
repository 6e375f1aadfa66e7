/*
 * Factory ButterKnife calls to bind a RegisterActivity; it only creates the
 * RegisterActivity_ViewBinding that does and later undoes the binding.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
