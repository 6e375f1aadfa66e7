/*
 * Binds the profit screen's text views into a MyProfitActivity and sends clicks on the binding
 * link and the back icon to its onClick; unbind reverses this once. Every lookup is required and
 * throws if the id is absent or the type differs.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class MyProfitActivity_ViewBinding<T extends MyProfitActivity> implements Unbinder {
  protected T target;

  /**
   * mTVbining is both a field and a click target, while the back icon is click-only; both views
   * are held here so unbind can detach their listeners.
   */
  private View mBiningView;

  private View mBackView;

  public MyProfitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    // Found once as a View, cast for the field, then reused for the listener.
    view = finder.findRequiredView(source, R.id.mTVbining, "field 'mTVbining' and method 'onClick'");
    target.mTVbining = finder.castView(view, R.id.mTVbining, "field 'mTVbining'", TextView.class);
    mBiningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTVMoney = finder.findRequiredViewAsType(source, R.id.mTVMoney, "field 'mTVMoney'", TextView.class);
    target.mTVNumber = finder.findRequiredViewAsType(source, R.id.mTVNumber, "field 'mTVNumber'", TextView.class);
    target.mTVName = finder.findRequiredViewAsType(source, R.id.mTVName, "field 'mTVName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    mBackView = view;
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
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mTVbining = null;
    target.mTVMoney = null;
    target.mTVNumber = null;
    target.mTVName = null;

    mBiningView.setOnClickListener(null);
    mBiningView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
