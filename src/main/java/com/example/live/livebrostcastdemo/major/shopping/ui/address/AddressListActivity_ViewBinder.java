/*
 * Creates an AddressListActivity_ViewBinding for each bind call, handing it the activity, finder
 * and source; the returned Unbinder later releases those views.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddressListActivity_ViewBinder implements ViewBinder<AddressListActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressListActivity target, Object source) {
    return new AddressListActivity_ViewBinding<>(target, finder, source);
  }
}
