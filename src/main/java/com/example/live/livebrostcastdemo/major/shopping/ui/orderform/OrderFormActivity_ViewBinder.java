/*
 * Butter Knife binder that binds OrderFormActivity by passing the target, finder and source to a
 * new OrderFormActivity_ViewBinding.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.orderform;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFormActivity_ViewBinder implements ViewBinder<OrderFormActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderFormActivity target, Object source) {
    return new OrderFormActivity_ViewBinding<>(target, finder, source);
  }
}
