/*
 * Binds RegisterActivity to its layout. The constructor fills the activity's view fields from the
 * Finder and gives eight views debounced click listeners that all call the activity's onClick,
 * which tells them apart by view id. Each clicked view is also stored here so unbind can detach
 * it, including the back arrow, WeChat, QQ, Weibo and agreement views that have no activity field.
 * unbind nulls both the activity's fields and these references and may run only once.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * target is both the activity being bound and the marker unbind uses to detect that bindings were
 * already cleared.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View mGetCodeView;

  private View mRegistButtonView;

  private View mCheckboxView;

  private View ivBackToolbarView;

  private View mWeChatLoginView;

  private View mQQLoginView;

  private View mWeiboLoginView;

  private View mTextAgreementView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so layout mismatches surface at bind time.
    target.mEditPhone = finder.findRequiredViewAsType(source, R.id.mEditPhone, "field 'mEditPhone'", EditText.class);
    target.mEditCode = finder.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    target.mTablayout = finder.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", TabLayout.class);
    view = finder.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = finder.castView(view, R.id.mGetCode, "field 'mGetCode'", Button.class);
    mGetCodeView = view;
    // As with every DebouncingOnClickListener, further clicks are ignored until the main thread
    // has handled the current one, so a double tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Register_LinearLayout = finder.findRequiredViewAsType(source, R.id.Register_LinearLayout, "field 'Register_LinearLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.mRegistButton, "field 'mRegistButton' and method 'onClick'");
    target.mRegistButton = finder.castView(view, R.id.mRegistButton, "field 'mRegistButton'", Button.class);
    mRegistButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This click listener and the checked-change listener set in initView are separate slots on
    // the checkbox, so both stay attached.
    view = finder.findRequiredView(source, R.id.mCheckbox, "field 'mCheckbox' and method 'onClick'");
    target.mCheckbox = finder.castView(view, R.id.mCheckbox, "field 'mCheckbox'", AppCompatCheckBox.class);
    mCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are fetched untyped, since no activity field needs them cast.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mWeChatLogin, "method 'onClick'");
    mWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mQQLogin, "method 'onClick'");
    mQQLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mWeiboLogin, "method 'onClick'");
    mWeiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTextAgreement, "method 'onClick'");
    mTextAgreementView = view;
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
    // A second unbind throws here instead of touching the references already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditPhone = null;
    target.mEditCode = null;
    target.mTablayout = null;
    target.mGetCode = null;
    target.Register_LinearLayout = null;
    target.mRegistButton = null;
    target.mCheckbox = null;

    // The listeners reach the activity through the captured target, so each is removed before its
    // view reference is dropped.
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mRegistButtonView.setOnClickListener(null);
    mRegistButtonView = null;
    mCheckboxView.setOnClickListener(null);
    mCheckboxView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
    mWeChatLoginView.setOnClickListener(null);
    mWeChatLoginView = null;
    mQQLoginView.setOnClickListener(null);
    mQQLoginView = null;
    mWeiboLoginView.setOnClickListener(null);
    mWeiboLoginView = null;
    mTextAgreementView.setOnClickListener(null);
    mTextAgreementView = null;

    // Clearing target last is what makes any later unbind call hit the guard above.
    this.target = null;
  }
}
