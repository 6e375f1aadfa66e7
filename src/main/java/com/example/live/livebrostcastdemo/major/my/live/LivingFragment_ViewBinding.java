/*
 * Attaches debounced click handlers to eleven views of a LivingFragment, each forwarding the
 * clicked view to the fragment's single onClick. The constructor looks each view up by id through
 * the Finder and keeps it in a field. Those fields exist only so that unbind can later detach
 * every listener and drop the view references. unbind must be called at most once per binding.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

/**
 * Holds the fragment the listeners call into; it stays non-null from construction until unbind,
 * and unbind uses null as its already-unbound marker.
 */
public class LivingFragment_ViewBinding<T extends LivingFragment> implements Unbinder {
  protected T target;

  private View el_layoutView;

  private View eRlCharmList;

  private View emImgShutdown;

  private View emImgAddFollow;

  private View emImgIcon;

  private View eIVAudienceMore;

  private View mIVgift;

  private View mIVTasking;

  private View mRLBottomMessage;

  private View emRelatSendMessage;

  private View emtvSendSay;

  /**
   * Every lookup is required, so construction fails at the first id missing from the source
   * instead of leaving a null field that unbind would trip over. The "method 'onClick'" text is
   * only used to describe the failed binding in that error.
   */
  public LivingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    el_layoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRlCharmList, "method 'onClick'");
    eRlCharmList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImgShutdown, "method 'onClick'");
    emImgShutdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImgAddFollow, "method 'onClick'");
    emImgAddFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImgIcon, "method 'onClick'");
    emImgIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIVAudienceMore, "method 'onClick'");
    eIVAudienceMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIV_gift, "method 'onClick'");
    mIVgift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mIV_Tasking, "method 'onClick'");
    mIVTasking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLBottomMessage, "method 'onClick'");
    mRLBottomMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelatSendMessage, "method 'onClick'");
    emRelatSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTVSendSay, "method 'onClick'");
    emtvSendSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: each listener is removed so the views no longer reach the fragment,
   * and each reference is nulled. target is cleared last, so a second call fails at the null check
   * instead of dereferencing the already-nulled view fields.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    el_layoutView.setOnClickListener(null);
    el_layoutView = null;
    eRlCharmList.setOnClickListener(null);
    eRlCharmList = null;
    emImgShutdown.setOnClickListener(null);
    emImgShutdown = null;
    emImgAddFollow.setOnClickListener(null);
    emImgAddFollow = null;
    emImgIcon.setOnClickListener(null);
    emImgIcon = null;
    eIVAudienceMore.setOnClickListener(null);
    eIVAudienceMore = null;
    mIVgift.setOnClickListener(null);
    mIVgift = null;
    mIVTasking.setOnClickListener(null);
    mIVTasking = null;
    mRLBottomMessage.setOnClickListener(null);
    mRLBottomMessage = null;
    emRelatSendMessage.setOnClickListener(null);
    emRelatSendMessage = null;
    emtvSendSay.setOnClickListener(null);
    emtvSendSay = null;

    this.target = null;
  }
}
