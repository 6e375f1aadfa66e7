/*
 * Supplies the binding for SalesReturnActivity: bind builds a SalesReturnActivity_ViewBinding over
 * source and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesReturnActivity_ViewBinder implements ViewBinder<SalesReturnActivity> {
  @Override
  public Unbinder bind(Finder finder, SalesReturnActivity target, Object source) {
    return new SalesReturnActivity_ViewBinding<>(target, finder, source);
  }
}
