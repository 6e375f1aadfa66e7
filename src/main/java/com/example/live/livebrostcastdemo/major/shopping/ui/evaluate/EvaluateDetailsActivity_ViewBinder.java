/*
 * Connects the activity to its view binding: bind builds a binding that looks up the views at
 * once, and the Unbinder it returns clears them later.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateDetailsActivity_ViewBinder implements ViewBinder<EvaluateDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluateDetailsActivity target, Object source) {
    return new EvaluateDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
