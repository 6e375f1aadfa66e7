/*
 * Fills the activity's three view fields from the source and routes back-icon clicks to the
 * activity's onClick through a debouncing listener. unbind reverses this by nulling the fields,
 * removing the listener and dropping the target, so a second call throws IllegalStateException.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.broadcast.custom.PassWordLayout;

public class YouthPassWordActivity_ViewBinding<T extends YouthPassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener set on it.
   */
  private View ivBackToolbarView;

  public YouthPassWordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mPWlayout = finder.findRequiredViewAsType(source, R.id.mPWlayout, "field 'mPWlayout'", PassWordLayout.class);
    target.mTVTi = finder.findRequiredViewAsType(source, R.id.mTVTi, "field 'mTVTi'", TextView.class);
    target.mTVCon = finder.findRequiredViewAsType(source, R.id.mTVCon, "field 'mTVCon'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPWlayout = null;
    target.mTVTi = null;
    target.mTVCon = null;

    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
