/*
 * Hands ButterKnife a PayActivity_ViewBinding for the given activity and view source; the binding
 * does all the lookups.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding<>(target, finder, source);
  }
}
