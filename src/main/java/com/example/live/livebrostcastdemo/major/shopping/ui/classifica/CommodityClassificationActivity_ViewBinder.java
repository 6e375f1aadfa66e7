/*
 * Lets ButterKnife bind a CommodityClassificationActivity by passing target, finder and source to
 * a new CommodityClassificationActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommodityClassificationActivity_ViewBinder implements ViewBinder<CommodityClassificationActivity> {
  @Override
  public Unbinder bind(Finder finder, CommodityClassificationActivity target, Object source) {
    return new CommodityClassificationActivity_ViewBinding<>(target, finder, source);
  }
}
