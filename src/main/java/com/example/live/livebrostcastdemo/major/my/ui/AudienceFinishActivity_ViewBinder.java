/*
 * Butter Knife binder for AudienceFinishActivity. bind returns a new
 * AudienceFinishActivity_ViewBinding, which sets the views and click listener now and clears them
 * on unbind.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the AudienceFinishActivity binding.
 */
@SuppressWarnings("ALL")
public final class AudienceFinishActivity_ViewBinder implements ViewBinder<AudienceFinishActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AudienceFinishActivity target, Object source) {
    return new AudienceFinishActivity_ViewBinding<>(target, finder, source);
  }
}
