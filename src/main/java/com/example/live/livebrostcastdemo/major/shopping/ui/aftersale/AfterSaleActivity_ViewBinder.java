/*
 * Lets ButterKnife bind an AfterSaleActivity by creating an AfterSaleActivity_ViewBinding for the
 * given target, finder and source, which does the lookups.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.aftersale;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSaleActivity_ViewBinder implements ViewBinder<AfterSaleActivity> {
  @Override
  public Unbinder bind(Finder finder, AfterSaleActivity target, Object source) {
    return new AfterSaleActivity_ViewBinding<>(target, finder, source);
  }
}
