/*
 * Wires AccountSecurityActivity to its views. The constructor fills four view fields and gives
 * five clickable views debouncing listeners that forward to the activity's onClick. The WeChat and
 * QQ buttons are both a field and a click target, so each is looked up once and then cast. The
 * clickable views are kept here so that unbind can detach their listeners before clearing the
 * activity's fields and the target; a second unbind throws.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  private View mBTWeChatView;

  private View mBTQQView;

  private View ivBackToolbarView;

  private View mSetPasswordView;

  private View mBindingNumberView;

  public AccountSecurityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mTvNumber = finder.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
    View view;
    // One lookup serves both bindings. castView throws if the view is not a Button, and the
    // description names both uses for that error message.
    view = finder.findRequiredView(source, R.id.mBTWeChat, "field 'mBTWeChat' and method 'onClick'");
    target.mBTWeChat = finder.castView(view, R.id.mBTWeChat, "field 'mBTWeChat'", Button.class);
    mBTWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mBTQQ, "field 'mBTQQ' and method 'onClick'");
    target.mBTQQ = finder.castView(view, R.id.mBTQQ, "field 'mBTQQ'", Button.class);
    mBTQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only a click target, so it gets just a listener and is stored here rather than
    // on the activity.
    view = finder.findRequiredView(source, R.id.mSet_password, "method 'onClick'");
    mSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mBinding_number, "method 'onClick'");
    mBindingNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; without this check, a second call would dereference
    // the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mTvNumber = null;
    target.mBTWeChat = null;
    target.mBTQQ = null;

    mBTWeChatView.setOnClickListener(null);
    mBTWeChatView = null;
    mBTQQView.setOnClickListener(null);
    mBTQQView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
    mSetPasswordView.setOnClickListener(null);
    mSetPasswordView = null;
    mBindingNumberView.setOnClickListener(null);
    mBindingNumberView = null;

    this.target = null;
  }
}
