/*
 * Binds ChatActivity's chat layout field from R.id.mChat_layout on construction, and clears it on
 * unbind.
 */
package com.example.live.livebrostcastdemo.major.im;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  public ChatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming the field, when the view is missing or not a ChatLayout.
    target.mChat_layout = finder.findRequiredViewAsType(source, R.id.mChat_layout, "field 'mChat_layout'", ChatLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChat_layout = null;

    this.target = null;
  }
}
