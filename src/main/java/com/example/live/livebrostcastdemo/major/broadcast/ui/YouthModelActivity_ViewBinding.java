/*
 * Binds YouthModelActivity's fields and routes clicks on the button and the back bar to its
 * onClick; unbind reverses this. Each click view is kept here so its listener can be detached
 * later.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class YouthModelActivity_ViewBinding<T extends YouthModelActivity> implements Unbinder {
  protected T target;

  private View mBTYoungView;

  private View ivBackToolbarView;

  public YouthModelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind; the back bar below follows the same pattern.
    view = finder.findRequiredView(source, R.id.mBTYoung, "field 'mBTYoung' and method 'onClick'");
    target.mBTYoung = finder.castView(view, R.id.mBTYoung, "field 'mBTYoung'", Button.class);
    mBTYoungView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTVTitle = finder.findRequiredViewAsType(source, R.id.mTVTitle, "field 'mTVTitle'", TextView.class);
    target.mTVc = finder.findRequiredViewAsType(source, R.id.mTVc, "field 'mTVc'", TextView.class);
    target.mTVcc = finder.findRequiredViewAsType(source, R.id.mTVcc, "field 'mTVcc'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "field 'iv_back_toolbar' and method 'onClick'");
    target.iv_back_toolbar = finder.castView(view, R.id.iv_back_toolbar, "field 'iv_back_toolbar'", RelativeLayout.class);
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice; clears the fields, then detaches both click listeners so the views no
   * longer call into the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBTYoung = null;
    target.mTVTitle = null;
    target.mTVc = null;
    target.mTVcc = null;
    target.iv_back_toolbar = null;

    mBTYoungView.setOnClickListener(null);
    mBTYoungView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
