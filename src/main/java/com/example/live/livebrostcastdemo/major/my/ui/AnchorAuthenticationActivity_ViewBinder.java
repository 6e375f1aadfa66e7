/*
 * Binds an AnchorAuthenticationActivity by creating an AnchorAuthenticationActivity_ViewBinding,
 * which is returned as the Unbinder that later reverses the binding.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnchorAuthenticationActivity_ViewBinder implements ViewBinder<AnchorAuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, AnchorAuthenticationActivity target, Object source) {
    return new AnchorAuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
