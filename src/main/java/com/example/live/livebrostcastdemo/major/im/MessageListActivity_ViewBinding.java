/*
 * Binds MessageListActivity's conversation layout field on construction, and clears it again on
 * unbind.
 */
package com.example.live.livebrostcastdemo.major.im;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  public MessageListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, with the field name in the message, when R.id.mConversation_layout is missing or is
    // not a ConversationLayout.
    target.mConversation_layout = finder.findRequiredViewAsType(source, R.id.mConversation_layout, "field 'mConversation_layout'", ConversationLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConversation_layout = null;

    this.target = null;
  }
}
