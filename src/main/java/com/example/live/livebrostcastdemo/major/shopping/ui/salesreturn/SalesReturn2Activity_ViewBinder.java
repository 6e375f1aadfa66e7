/*
 * Supplies the binding for SalesReturn2Activity: bind builds a SalesReturn2Activity_ViewBinding
 * over source and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SalesReturn2Activity_ViewBinder implements ViewBinder<SalesReturn2Activity> {
  @Override
  public Unbinder bind(Finder finder, SalesReturn2Activity target, Object source) {
    return new SalesReturn2Activity_ViewBinding<>(target, finder, source);
  }
}
