/*
 * Fills RepeatPassWordActivity's @BindView fields, routes clicks on the toolbar back view to its
 * onClick, and reverses both on unbind. The back view is held twice, in the activity's field and
 * in ivBackToolbarView, so unbind can still remove the listener after the activity's field is set
 * to null.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.broadcast.custom.PassWordLayout;

public class RepeatPassWordActivity_ViewBinding<T extends RepeatPassWordActivity> implements Unbinder {
  protected T target;

  private View ivBackToolbarView;

  public RepeatPassWordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPWlayout = finder.findRequiredViewAsType(source, R.id.mPWlayout, "field 'mPWlayout'", PassWordLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "field 'iv_back_toolbar' and method 'onClick'");
    // castView checks that the view already found is a RelativeLayout before it is assigned to the
    // field.
    target.iv_back_toolbar = finder.castView(view, R.id.iv_back_toolbar, "field 'iv_back_toolbar'", RelativeLayout.class);
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPWlayout = null;
    target.iv_back_toolbar = null;

    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
