/*
 * Supplies the binding for SalesReturnDetailsActivity: bind builds a
 * SalesReturnDetailsActivity_ViewBinding over source and returns it as the Unbinder that later
 * clears it.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesReturnDetailsActivity_ViewBinder implements ViewBinder<SalesReturnDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesReturnDetailsActivity target, Object source) {
    return new SalesReturnDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
