/*
 * Gives ButterKnife a factory for ShoppingFragment: bind returns a binding that fills the
 * fragment's views and click handling from source.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingFragment_ViewBinder implements ViewBinder<ShoppingFragment> {
  @Override
  public Unbinder bind(Finder finder, ShoppingFragment target, Object source) {
    return new ShoppingFragment_ViewBinding<>(target, finder, source);
  }
}
