/*
 * Builds a ClassificationActivity_ViewBinding for the activity and passes on the finder and
 * source, so the binding can look up its views.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassificationActivity_ViewBinder implements ViewBinder<ClassificationActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassificationActivity target, Object source) {
    return new ClassificationActivity_ViewBinding<>(target, finder, source);
  }
}
