/*
 * Butter Knife ViewBinder for MyOrderDetailsActivity: bind builds a
 * MyOrderDetailsActivity_ViewBinding, which does all lookups in its constructor, and returns it as
 * the Unbinder the caller keeps for release.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderDetailsActivity_ViewBinder implements ViewBinder<MyOrderDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, MyOrderDetailsActivity target, Object source) {
    return new MyOrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
