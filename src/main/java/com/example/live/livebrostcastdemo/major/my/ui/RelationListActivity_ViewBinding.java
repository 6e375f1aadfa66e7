/*
 * Fills the activity's tab layout and pager fields and attaches a debounced click listener to the
 * back button. unbind reverses all of this and may be called only once.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.google.android.material.tabs.TabLayout;

public class RelationListActivity_ViewBinding<T extends RelationListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View ivBackToolbar;

  public RelationListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFansTabLayout = finder.findRequiredViewAsType(source, R.id.mFansTabLayout, "field 'mFansTabLayout'", TabLayout.class);
    target.mViewPagerFans = finder.findRequiredViewAsType(source, R.id.mViewPagerFans, "field 'mViewPagerFans'", ViewPager.class);
    View view;
    // Click events are forwarded to the activity's onClick, which finishes the activity for this
    // id.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFansTabLayout = null;
    target.mViewPagerFans = null;

    // Detaching the listener stops it from calling the activity after unbinding.
    ivBackToolbar.setOnClickListener(null);
    ivBackToolbar = null;

    this.target = null;
  }
}
