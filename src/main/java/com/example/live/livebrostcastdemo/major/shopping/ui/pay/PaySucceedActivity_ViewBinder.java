/*
 * Hands the Finder, the PaySucceedActivity target and the view source to a new
 * PaySucceedActivity_ViewBinding, which does the binding.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySucceedActivity_ViewBinder implements ViewBinder<PaySucceedActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySucceedActivity target, Object source) {
    return new PaySucceedActivity_ViewBinding<>(target, finder, source);
  }
}
