/*
 * Lets ButterKnife bind an AddressAddActivity by creating an AddressAddActivity_ViewBinding for
 * the given target and view source, returned as its Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressAddActivity_ViewBinder implements ViewBinder<AddressAddActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressAddActivity target, Object source) {
    return new AddressAddActivity_ViewBinding<>(target, finder, source);
  }
}
