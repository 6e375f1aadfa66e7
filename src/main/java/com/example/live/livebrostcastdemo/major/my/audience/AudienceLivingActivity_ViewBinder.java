/*
 * Answers a bind call for AudienceLivingActivity by creating an
 * AudienceLivingActivity_ViewBinding, which assigns its view fields from the given source.
 */
package com.example.live.livebrostcastdemo.major.my.audience;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudienceLivingActivity_ViewBinder implements ViewBinder<AudienceLivingActivity> {
  @Override
  public Unbinder bind(Finder finder, AudienceLivingActivity target, Object source) {
    return new AudienceLivingActivity_ViewBinding<>(target, finder, source);
  }
}
