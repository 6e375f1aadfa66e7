/*
 * Creates the view binding for a ChangePersonalActivity and returns it as the Unbinder the caller
 * keeps. All lookups and listeners are set up inside that binding's constructor.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ChangePersonalActivity_ViewBinder implements ViewBinder<ChangePersonalActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ChangePersonalActivity target, Object source) {
    return new ChangePersonalActivity_ViewBinding<>(target, finder, source);
  }
}
