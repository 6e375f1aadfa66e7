/*
 * Binds an AddLabelActivity's views: the constructor looks up the two toolbar TextViews and the
 * TagFlowLayout by id and stores them in the activity's fields, then sends back-icon clicks to the
 * activity's onClick. unbind reverses each step, clearing the fields and the listener. Every
 * lookup is a required one, so a layout without one of these ids fails at bind time and not at
 * first use.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;

public class AddLabelActivity_ViewBinding<T extends AddLabelActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no field on the activity, so it is kept here only so unbind can remove its
   * listener.
   */
  private View ivBackToolbarView;

  public AddLabelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.tv_right_toolbar = finder.findRequiredViewAsType(source, R.id.tv_right_toolbar, "field 'tv_right_toolbar'", TextView.class);
    target.mFl_AddLabel = finder.findRequiredViewAsType(source, R.id.mFl_AddLabel, "field 'mFl_AddLabel'", TagFlowLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    // Passes the clicked view to the activity's onClick, which switches on the view's id.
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
    // target is cleared at the end of unbind, so a second call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.tv_right_toolbar = null;
    target.mFl_AddLabel = null;

    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
