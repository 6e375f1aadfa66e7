/*
 * ButterKnife hook for MyOrderActivity: bind wraps the target, finder and source in a new
 * MyOrderActivity_ViewBinding and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("UnusedDeclaration")
public final class MyOrderActivity_ViewBinder
    implements ViewBinder<MyOrderActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyOrderActivity target,
      Object source) {
    return new MyOrderActivity_ViewBinding<>(target, finder, source);
  }
}
