/*
 * Used by ButterKnife for CommunityFragment: bind creates a CommunityFragment_ViewBinding that
 * fills the fragment's views from source.
 */
package com.example.live.livebrostcastdemo.major.community.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityFragment_ViewBinder implements ViewBinder<CommunityFragment> {
  @Override
  public Unbinder bind(final Finder finder, final CommunityFragment target, Object source) {
    return new CommunityFragment_ViewBinding<>(target, finder, source);
  }
}
