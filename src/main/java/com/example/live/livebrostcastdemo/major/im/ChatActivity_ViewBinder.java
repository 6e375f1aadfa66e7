/*
 * Wraps the binding step for ChatActivity: it builds a ChatActivity_ViewBinding, which binds the
 * views as it is constructed, and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.im;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return new ChatActivity_ViewBinding<>(target, finder, source);
  }
}
