/*
 * Returns a new MessageListActivity_ViewBinding, which binds the target's conversation layout as
 * it is built and clears it later through unbind.
 */
package com.example.live.livebrostcastdemo.major.im;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListActivity_ViewBinder implements ViewBinder<MessageListActivity> {
  @Override public Unbinder bind(Finder finder, MessageListActivity target, Object source) {
    return new MessageListActivity_ViewBinding<>(target, finder, source);
  }
}
