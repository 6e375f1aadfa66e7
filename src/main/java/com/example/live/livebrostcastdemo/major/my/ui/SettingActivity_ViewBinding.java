/*
 * Connects SettingActivity to its layout. The constructor looks up each required view by id in the
 * source and stores three of them in fields on the activity. It sends clicks on eight views to the
 * activity's one onClick method. Each clicked view is also kept in a private field so that unbind
 * can remove its listener later. unbind may run at most once after the constructor: it clears the
 * activity's fields, removes every listener and drops the target, and a second call throws.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The view fields below are kept only so unbind can reach each view whose click listener was
   * set.
   */
  private View mRLSetBroadCastView;

  private View mLoginOutButtonView;

  private View ivBackToolbarView;

  private View mAccountSecurityView;

  private View mRLAboutWeView;

  private View mRLYouthModelView;

  private View mRLPrivacyView;

  private View rlAddressView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing from the
    // layout, so binding fails here if there is no title view.
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    View view;
    // The description string appears in the error message if the view is missing, and it names
    // both the field and the handler that need it.
    view = finder.findRequiredView(source, R.id.mRLSetBroadCast, "field 'mRLSetBroadCast' and method 'onClick'");
    target.mRLSetBroadCast = finder.castView(view, R.id.mRLSetBroadCast, "field 'mRLSetBroadCast'", RelativeLayout.class);
    mRLSetBroadCastView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLoginOutButton, "field 'mLoginOutButton' and method 'onClick'");
    target.mLoginOutButton = finder.castView(view, R.id.mLoginOutButton, "field 'mLoginOutButton'", Button.class);
    mLoginOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only and get no field on the activity; every
    // listener passes the clicked view to the same target.onClick.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mAccountSecurity, "method 'onClick'");
    mAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLAboutWe, "method 'onClick'");
    mRLAboutWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLYouthModel, "method 'onClick'");
    mRLYouthModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLPrivacy, "method 'onClick'");
    mRLPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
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
    // target also works as the "bound" flag: after the first unbind it is null, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mRLSetBroadCast = null;
    target.mLoginOutButton = null;

    // Each anonymous listener holds the target, so removing the listeners lets go of the
    // activity's references as well as the views.
    mRLSetBroadCastView.setOnClickListener(null);
    mRLSetBroadCastView = null;
    mLoginOutButtonView.setOnClickListener(null);
    mLoginOutButtonView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
    mAccountSecurityView.setOnClickListener(null);
    mAccountSecurityView = null;
    mRLAboutWeView.setOnClickListener(null);
    mRLAboutWeView = null;
    mRLYouthModelView.setOnClickListener(null);
    mRLYouthModelView = null;
    mRLPrivacyView.setOnClickListener(null);
    mRLPrivacyView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;

    this.target = null;
  }
}
