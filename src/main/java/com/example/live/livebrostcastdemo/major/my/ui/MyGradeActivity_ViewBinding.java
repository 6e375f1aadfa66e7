/*
 * Binds the six views of the level screen into a MyGradeActivity, wires the toolbar back icon to
 * its onClick, and clears all of it in unbind. Each lookup is required, so a missing id or a wrong
 * widget type throws during binding.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class MyGradeActivity_ViewBinding<T extends MyGradeActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no field on the activity, so it is held here for unbind to detach its
   * listener.
   */
  private View mBackView;

  public MyGradeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mIcon = finder.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mTVlevel = finder.findRequiredViewAsType(source, R.id.mTVlevel, "field 'mTVlevel'", TextView.class);
    target.mTVPromote = finder.findRequiredViewAsType(source, R.id.mTVPromote, "field 'mTVPromote'", TextView.class);
    target.mTVCurrent = finder.findRequiredViewAsType(source, R.id.mTVCurrent, "field 'mTVCurrent'", TextView.class);
    target.mPB = finder.findRequiredViewAsType(source, R.id.mPB, "field 'mPB'", SeekBar.class);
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
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mIcon = null;
    target.mTVlevel = null;
    target.mTVPromote = null;
    target.mTVCurrent = null;
    target.mPB = null;

    // Removing the listener drops its hold on the activity before the reference is cleared.
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
