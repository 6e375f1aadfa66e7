/*
 * Fills the gift list and image row fields of a GiftViewFragment from the given source, and clears
 * them again on unbind.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class GiftViewFragment_ViewBinding<T extends GiftViewFragment> implements Unbinder {
  protected T target;

  public GiftViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: a missing view, or one of another type, makes the finder fail here.
    target.mRVGift = finder.findRequiredViewAsType(source, R.id.mRVGift, "field 'mRVGift'", RecyclerView.class);
    target.mLlImg_layout = finder.findRequiredViewAsType(source, R.id.mLlImg_layout, "field 'mLlImg_layout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRVGift = null;
    target.mLlImg_layout = null;

    this.target = null;
  }
}
