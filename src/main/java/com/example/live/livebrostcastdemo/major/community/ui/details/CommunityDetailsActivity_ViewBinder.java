/*
 * Binds CommunityDetailsActivity's views by creating a CommunityDetailsActivity_ViewBinding from
 * the target, finder and source, and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.community.ui.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityDetailsActivity_ViewBinder implements ViewBinder<CommunityDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunityDetailsActivity target, Object source) {
    return new CommunityDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
