/*
 * Wires AudienceFinishActivity's views. The constructor looks up the avatar, name and
 * recommendation list by id into the activity's fields, and routes clicks on mLinefinish to
 * onClick. unbind undoes both. Every lookup is required, so a layout that lacks one of these ids
 * fails at bind time.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class AudienceFinishActivity_ViewBinding<T extends AudienceFinishActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View mLinefinishView;

  public AudienceFinishActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.mImgIcon, "field 'mImgIcon'", ImageView.class);
    target.mTVName = finder.findRequiredViewAsType(source, R.id.mTVName, "field 'mTVName'", TextView.class);
    target.mRVRecommend = finder.findRequiredViewAsType(source, R.id.mRVRecommend, "field 'mRVRecommend'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.mLinefinish, "method 'onClick'");
    mLinefinishView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mTVName = null;
    target.mRVRecommend = null;

    // The listener captures target, so detaching it stops the view from holding the activity.
    mLinefinishView.setOnClickListener(null);
    mLinefinishView = null;

    this.target = null;
  }
}
