/*
 * Gives ButterKnife a binder that attaches an EvaluateActivity by building
 * EvaluateActivity_ViewBinding for the given finder and source.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateActivity_ViewBinder implements ViewBinder<EvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, EvaluateActivity target, Object source) {
    return new EvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
