/*
 * Connects LoginActivity to Butter Knife by returning a new LoginActivity_ViewBinding built from
 * the target, finder and source; the caller keeps the returned Unbinder.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
