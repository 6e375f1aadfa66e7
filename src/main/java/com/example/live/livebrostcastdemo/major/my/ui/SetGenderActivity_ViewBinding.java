/*
 * Fills the activity's title, radio group and name fields, and attaches debounced click listeners
 * for the back and next buttons. unbind clears the fields and detaches both listeners, and may run
 * only once.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class SetGenderActivity_ViewBinding<T extends SetGenderActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept so that unbind can remove the listeners set on them.
   */
  private View ivBackToolbar;

  private View mBTNext;

  public SetGenderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mRGGender = finder.findRequiredViewAsType(source, R.id.mRGGender, "field 'mRGGender'", RadioGroup.class);
    target.mETName = finder.findRequiredViewAsType(source, R.id.mETName, "field 'mETName'", EditText.class);
    View view;
    // The back button is required; both listeners route to the same onClick, which switches on the
    // view id.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable view is reused for the next button, whose clicks also go to onClick.
    view = finder.findRequiredView(source, R.id.mBTNext, "method 'onClick'");
    mBTNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mRGGender = null;
    target.mETName = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    ivBackToolbar.setOnClickListener(null);
    ivBackToolbar = null;
    mBTNext.setOnClickListener(null);
    mBTNext = null;

    this.target = null;
  }
}
