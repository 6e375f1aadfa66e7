/*
 * ButterKnife uses this entry point for AccountSecurityActivity: bind returns an
 * AccountSecurityActivity_ViewBinding that wires the activity's views and can later undo that
 * wiring.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountSecurityActivity_ViewBinder implements ViewBinder<AccountSecurityActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountSecurityActivity target, Object source) {
    return new AccountSecurityActivity_ViewBinding<>(target, finder, source);
  }
}
