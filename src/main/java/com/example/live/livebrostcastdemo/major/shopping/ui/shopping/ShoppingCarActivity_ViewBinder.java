/*
 * Implements ButterKnife's ViewBinder for ShoppingCarActivity by creating a
 * ShoppingCarActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarActivity_ViewBinder implements ViewBinder<ShoppingCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCarActivity target, Object source) {
    return new ShoppingCarActivity_ViewBinding<>(target, finder, source);
  }
}
