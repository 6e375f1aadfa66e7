/*
 * Binds a RelationFragment by creating a RelationFragment_ViewBinding for it, and returns that
 * binding as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelationFragment_ViewBinder implements ViewBinder<RelationFragment> {
  @Override public Unbinder bind(Finder finder, RelationFragment target, Object source) {
    return new RelationFragment_ViewBinding<>(target, finder, source);
  }
}
