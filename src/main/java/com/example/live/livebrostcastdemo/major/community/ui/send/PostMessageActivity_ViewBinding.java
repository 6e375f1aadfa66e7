/*
 * Looks up the post-editing screen's views by resource id from a source object, stores them in
 * fields of the target activity, and sends clicks on six views to the target's one onViewClicked
 * method. The constructor does every lookup. Each required lookup fails with an exception if the
 * id is missing or the view has another type, so the layout must hold every id used here. The
 * clickable views are also kept in private fields because unbind needs them to remove their
 * listeners. unbind clears every target field and listener and works only once per binding.
 */
package com.example.live.livebrostcastdemo.major.community.ui.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.view.EditTextWithScrollView;
import com.example.live.livebrostcastdemo.utils.view.RoundVideoPlayer;

public class PostMessageActivity_ViewBinding<T extends PostMessageActivity> implements Unbinder {
  /**
   * Held so unbind can reach the bound fields; it is set to null at the end of unbind, which marks
   * the binding as cleared.
   */
  protected T target;

  /**
   * Each *View field keeps a clickable view only so that unbind can remove its listener later.
   */
  private View ivAddVideoView;

  private View ivGpsView;

  private View tvGpsView;

  private View tvRightToolbarView;

  private View ivVideoDeleteView;

  /**
   * The back button has no target field, so this is the only reference to it.
   */
  private View ivBackToolbarView;

  public PostMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edContent = finder.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditTextWithScrollView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    // The view is fetched once and cast separately because it serves both as the ivAddVideo field
    // and as a click source; the description string appears in the error if the lookup fails.
    view = finder.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = finder.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    // All six listeners call the same onViewClicked with the clicked view, so the handler must
    // tell them apart by the view it gets; the debouncing base class drops repeat clicks that come
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gps, "field 'ivGps' and method 'onViewClicked'");
    target.ivGps = finder.castView(view, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    ivGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gps, "field 'tvGps' and method 'onViewClicked'");
    target.tvGps = finder.castView(view, R.id.tv_gps, "field 'tvGps'", TextView.class);
    tvGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = finder.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.ivBackLeft = finder.findRequiredViewAsType(source, R.id.iv_back_left, "field 'ivBackLeft'", ImageView.class);
    target.TitleToolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'TitleToolbar'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'tvRightToolbar' and method 'onViewClicked'");
    target.tvRightToolbar = finder.castView(view, R.id.tv_right_toolbar, "field 'tvRightToolbar'", TextView.class);
    tvRightToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUpdate = finder.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.player = finder.findRequiredViewAsType(source, R.id.player, "field 'player'", RoundVideoPlayer.class);
    view = finder.findRequiredView(source, R.id.iv_video_delete, "field 'ivVideoDelete' and method 'onViewClicked'");
    target.ivVideoDelete = finder.castView(view, R.id.iv_video_delete, "field 'ivVideoDelete'", ImageView.class);
    ivVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = finder.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edContent = null;
    target.tvCount = null;
    target.rcList = null;
    target.ivAddVideo = null;
    target.ivGps = null;
    target.tvGps = null;
    target.tvTitleLeft = null;
    target.ivBackLeft = null;
    target.TitleToolbar = null;
    target.tvRightToolbar = null;
    target.llUpdate = null;
    target.player = null;
    target.ivVideoDelete = null;
    target.rlVideo = null;

    // The listeners capture the target, so removing them stops the views from keeping the activity
    // reachable.
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivGpsView.setOnClickListener(null);
    ivGpsView = null;
    tvGpsView.setOnClickListener(null);
    tvGpsView = null;
    tvRightToolbarView.setOnClickListener(null);
    tvRightToolbarView = null;
    ivVideoDeleteView.setOnClickListener(null);
    ivVideoDeleteView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
