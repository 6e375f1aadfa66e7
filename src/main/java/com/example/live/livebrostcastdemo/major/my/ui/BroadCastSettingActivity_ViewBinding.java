/*
 * Looks up the broadcast-settings screen's views in a source through ButterKnife's Finder, stores
 * them in the activity's fields, and sends clicks from four views to the activity's single onClick
 * method. The constructor does all the binding at once. It keeps each clickable view in a private
 * field so unbind can later detach the listeners. A required lookup throws, naming the field or
 * method, if the layout lacks the id or the view has the wrong type. unbind works only once, after
 * which the binding holds nothing.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class BroadCastSettingActivity_ViewBinding<T extends BroadCastSettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  protected T target;

  private View mIVSetCoverView;

  private View mTVTypeView;

  private View titleIvRightMsgView;

  private View ivBackToolbarView;

  public BroadCastSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    // One lookup serves two bindings: the view is cast into the field and also given the click
    // listener.
    view = finder.findRequiredView(source, R.id.mIVSetCover, "field 'mIVSetCover' and method 'onClick'");
    target.mIVSetCover = finder.castView(view, R.id.mIVSetCover, "field 'mIVSetCover'", ImageView.class);
    mIVSetCoverView = view;
    // Every clickable view forwards to the same target.onClick, so that method must tell the
    // sources apart by view id. The debouncing listener drops any further click on a debounced
    // view that arrives before the first click's posted reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRl_layout = finder.findRequiredViewAsType(source, R.id.mRl_layout, "field 'mRl_layout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.mTV_Type, "field 'mTV_Type' and method 'onClick'");
    target.mTV_Type = finder.castView(view, R.id.mTV_Type, "field 'mTV_Type'", TextView.class);
    mTVTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_iv_right_msg, "field 'title_iv_right_msg' and method 'onClick'");
    target.title_iv_right_msg = finder.castView(view, R.id.title_iv_right_msg, "field 'title_iv_right_msg'", ImageView.class);
    titleIvRightMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the activity and is bound for clicks only.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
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

    target.mTv_title_toolbar = null;
    target.mIVSetCover = null;
    target.mRl_layout = null;
    target.mTV_Type = null;
    target.title_iv_right_msg = null;

    // Each anonymous listener captures target, so leaving the listeners on the views would keep
    // the activity reachable through them after unbind.
    mIVSetCoverView.setOnClickListener(null);
    mIVSetCoverView = null;
    mTVTypeView.setOnClickListener(null);
    mTVTypeView = null;
    titleIvRightMsgView.setOnClickListener(null);
    titleIvRightMsgView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
