/*
 * Adapts LookEMSActivity to the ViewBinder interface: bind just constructs a
 * LookEMSActivity_ViewBinding, which does every lookup against the given Finder and source, and
 * returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.lookems;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookEMSActivity_ViewBinder implements ViewBinder<com.example.live.livebrostcastdemo.major.shopping.ui.lookems.LookEMSActivity> {
  @Override
  public Unbinder bind(Finder finder,
      com.example.live.livebrostcastdemo.major.shopping.ui.lookems.LookEMSActivity target,
      Object source) {
    return new com.example.live.livebrostcastdemo.major.shopping.ui.lookems.LookEMSActivity_ViewBinding<>(target, finder, source);
  }
}
