/*
 * Wires AboutUsActivity to its views. The constructor looks up the title and code text views into
 * the activity's fields and gives five clickable views debouncing listeners that all call the
 * activity's onClick. The clickable views are kept in this object so that unbind can detach their
 * listeners, clear the activity's fields and drop the target. A binding is single use: a second
 * unbind throws.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View ivBackToolbarView;

  private View mRLUserAgreementView;

  private View mRLPrivacyAgreementView;

  private View mRLBroadCastAgreementView;

  private View mRLCancellationAgreementView;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and the quoted text names the field in that error.
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until it re-enables
    // itself on the next main-thread pass, so a fast double tap calls onClick once; every
    // clickable view below follows the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLUserAgreement, "method 'onClick'");
    mRLUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLPrivacyAgreement, "method 'onClick'");
    mRLPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLBroadCastAgreement, "method 'onClick'");
    mRLBroadCastAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLCancellationAgreement, "method 'onClick'");
    mRLCancellationAgreementView = view;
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
    // target also serves as the bound flag: it is nulled at the end, so a second unbind fails here
    // instead of dereferencing the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.tvCode = null;

    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
    mRLUserAgreementView.setOnClickListener(null);
    mRLUserAgreementView = null;
    mRLPrivacyAgreementView.setOnClickListener(null);
    mRLPrivacyAgreementView = null;
    mRLBroadCastAgreementView.setOnClickListener(null);
    mRLBroadCastAgreementView = null;
    mRLCancellationAgreementView.setOnClickListener(null);
    mRLCancellationAgreementView = null;

    this.target = null;
  }
}
