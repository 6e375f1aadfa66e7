/*
 * Binds ChangePersonalActivity's toolbar texts, its two text inputs and its two row layouts from a
 * source through ButterKnife's Finder. It sends clicks from the save text, the back arrow and the
 * clear icon to the activity's onClick. The constructor performs every lookup at once, and a
 * missing id or wrong view type throws with the description string naming the field. unbind nulls
 * the activity's fields, detaches the three listeners and clears target. It therefore works once
 * and throws IllegalStateException on a second call.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePersonalActivity_ViewBinding<T extends ChangePersonalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener, and the same holds for the two
   * fields below.
   */
  private View tvRightToolbarView;

  private View ivBackToolbarView;

  private View mImgClearView;

  public ChangePersonalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The save text is both a field and a click source, so a single lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'mTv_right_toolbar' and method 'onClick'");
    target.mTv_right_toolbar = finder.castView(view, R.id.tv_right_toolbar, "field 'mTv_right_toolbar'", TextView.class);
    tvRightToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mEt_username = finder.findRequiredViewAsType(source, R.id.et_username, "field 'mEt_username'", TextInputEditText.class);
    target.mRelatName = finder.findRequiredViewAsType(source, R.id.mRelatName, "field 'mRelatName'", RelativeLayout.class);
    target.mRelatDesc = finder.findRequiredViewAsType(source, R.id.mRelatDesc, "field 'mRelatDesc'", RelativeLayout.class);
    target.mEt_userdesc = finder.findRequiredViewAsType(source, R.id.et_userdesc, "field 'mEt_userdesc'", TextInputEditText.class);
    // The back and clear views have no fields in the activity and are bound for clicks only.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImgClear, "method 'onClick'");
    mImgClearView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_right_toolbar = null;
    target.mTv_title_toolbar = null;
    target.mEt_username = null;
    target.mRelatName = null;
    target.mRelatDesc = null;
    target.mEt_userdesc = null;

    // Each listener captures target, so clearing the listeners stops the views from holding the
    // activity after unbind.
    tvRightToolbarView.setOnClickListener(null);
    tvRightToolbarView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
    mImgClearView.setOnClickListener(null);
    mImgClearView = null;

    this.target = null;
  }
}
