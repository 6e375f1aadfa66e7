/*
 * Butter Knife binder for BindBankCardActivity. bind returns a new
 * BindBankCardActivity_ViewBinding, built from the target, finder and source, as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindBankCardActivity_ViewBinder implements ViewBinder<BindBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, final BindBankCardActivity target, Object source) {
    return new BindBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
