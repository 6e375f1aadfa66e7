/*
 * Entry point for binding LookEvaluateActivity: bind creates a LookEvaluateActivity_ViewBinding,
 * which fills the activity's fields, and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookEvaluateActivity_ViewBinder implements ViewBinder<LookEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, LookEvaluateActivity target, Object source) {
    return new LookEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
