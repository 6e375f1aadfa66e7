/*
 * Hands a CommodityClassificationListActivity, its Finder and its view source to a new
 * CommodityClassificationListActivity_ViewBinding and returns that binding as the Unbinder the
 * caller keeps for unbinding.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommodityClassificationListActivity_ViewBinder implements ViewBinder<CommodityClassificationListActivity> {
  @Override
  public Unbinder bind(Finder finder, CommodityClassificationListActivity target, Object source) {
    return new CommodityClassificationListActivity_ViewBinding<>(target, finder, source);
  }
}
