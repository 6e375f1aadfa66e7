/*
 * Butter Knife entry point for PostMessageActivity. bind passes the target, finder and source to a
 * new PostMessageActivity_ViewBinding and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.community.ui.send;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostMessageActivity_ViewBinder implements ViewBinder<PostMessageActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PostMessageActivity target, Object source) {
    return new PostMessageActivity_ViewBinding<>(target, finder, source);
  }
}
