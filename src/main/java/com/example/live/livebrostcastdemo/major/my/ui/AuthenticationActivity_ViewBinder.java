/*
 * Butter Knife binder for AuthenticationActivity. bind returns a new
 * AuthenticationActivity_ViewBinding, which sets the views and click listeners now and clears them
 * on unbind.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationActivity_ViewBinder implements ViewBinder<AuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, final AuthenticationActivity target, Object source) {
    return new AuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
