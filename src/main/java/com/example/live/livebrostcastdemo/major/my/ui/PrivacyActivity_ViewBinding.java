/*
 * Connects PrivacyActivity to its layout. The constructor looks up the toolbar title TextView and
 * gives the back button a debounced click listener that forwards to the activity's onClick; unbind
 * later clears both.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class PrivacyActivity_ViewBinding<T extends PrivacyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so that unbind can detach its listener.
   */
  private View view2131296801;

  public PrivacyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    view2131296801 = view;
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
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;

    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    this.target = null;
  }
}
