/*
 * Binds a NegotiationHistoryActivity by creating a NegotiationHistoryActivity_ViewBinding for the
 * given source, and returns it as the Unbinder that later releases those views.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.negotiation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NegotiationHistoryActivity_ViewBinder implements ViewBinder<NegotiationHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, NegotiationHistoryActivity target, Object source) {
    return new NegotiationHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
