/*
 * Lets Butter Knife bind a ShopDetailsActivity by creating a ShopDetailsActivity_ViewBinding,
 * whose constructor does all view lookups and click wiring.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShopDetailsActivity_ViewBinder implements ViewBinder<ShopDetailsActivity> {
  @Override public Unbinder bind(Finder finder, ShopDetailsActivity target, Object source) {
    return new ShopDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
