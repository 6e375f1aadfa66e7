/*
 * Fills BroadCastFragment's tab layout, pager and search icon fields from the source view and
 * sends search clicks to the fragment's onClick; unbind undoes both. The search view is also kept
 * here so its listener can be removed after the fragment field is nulled.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.google.android.material.tabs.TabLayout;

public class BroadCastFragment_ViewBinding<T extends BroadCastFragment> implements Unbinder {
  protected T target;

  private View viewMIvSearch;

  public BroadCastFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTabLayout_home = finder.findRequiredViewAsType(source, R.id.mTabLayout_home, "field 'mTabLayout_home'", TabLayout.class);
    target.mViewPager_home = finder.findRequiredViewAsType(source, R.id.mViewPager_home, "field 'mViewPager_home'", ViewPager.class);
    // The required lookup fails with this description if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.mIvSearch, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = finder.castView(view, R.id.mIvSearch, "field 'mIvSearch'", ImageView.class);
    viewMIvSearch = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap opens the search
    // screen once.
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
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout_home = null;
    target.mViewPager_home = null;
    target.mIvSearch = null;

    viewMIvSearch.setOnClickListener(null);
    viewMIvSearch = null;

    this.target = null;
  }
}
