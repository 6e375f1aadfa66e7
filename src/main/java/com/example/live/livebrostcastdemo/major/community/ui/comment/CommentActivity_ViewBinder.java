/*
 * Lets ButterKnife build a CommentActivity_ViewBinding for a CommentActivity from the given finder
 * and view source.
 */
package com.example.live.livebrostcastdemo.major.community.ui.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentActivity_ViewBinder implements ViewBinder<CommentActivity> {
  @Override public Unbinder bind(Finder finder, CommentActivity target, Object source) {
    return new CommentActivity_ViewBinding<>(target, finder, source);
  }
}
