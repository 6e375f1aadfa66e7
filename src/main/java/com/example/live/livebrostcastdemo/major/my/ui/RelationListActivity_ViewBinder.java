/*
 * Binds a RelationListActivity by creating a RelationListActivity_ViewBinding for it, and returns
 * that binding as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelationListActivity_ViewBinder implements ViewBinder<RelationListActivity> {
  @Override public Unbinder bind(Finder finder, RelationListActivity target, Object source) {
    return new RelationListActivity_ViewBinding<>(target, finder, source);
  }
}
