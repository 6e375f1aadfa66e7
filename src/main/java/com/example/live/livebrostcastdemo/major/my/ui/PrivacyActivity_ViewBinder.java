/*
 * Creates PrivacyActivity's ButterKnife binding by constructing PrivacyActivity_ViewBinding with
 * the finder, target and source.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyActivity_ViewBinder implements ViewBinder<PrivacyActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PrivacyActivity target,
      Object source) {
    return new PrivacyActivity_ViewBinding<>(target, finder, source);
  }
}
