/*
 * Binds AuthenticationActivity. The title and the two input fields are required lookups stored in
 * the activity's fields. The back and commit views both forward clicks to the single onClick,
 * which tells them apart by view id. unbind nulls the fields and detaches both listeners, and may
 * run only once.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  protected T target;

  private View ivBackToolbarView;

  private View mBTCommitView;

  public AuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable lookup. The per-view fields keep each reference so unbind
    // can reach it.
    View view;
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mETName = finder.findRequiredViewAsType(source, R.id.mETName, "field 'mETName'", EditText.class);
    target.mETIdCard = finder.findRequiredViewAsType(source, R.id.mETIdCard, "field 'mETIdCard'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mBTCommit, "method 'onClick'");
    mBTCommitView = view;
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
    // Throws on a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mETName = null;
    target.mETIdCard = null;

    // Each listener captures target, so detaching them stops the back and commit views from
    // holding the activity after unbind.
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
    mBTCommitView.setOnClickListener(null);
    mBTCommitView = null;

    this.target = null;
  }
}
