/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view through the
 * Finder and stores typed references in the activity's fields. It also attaches debounced click
 * listeners that all forward to the activity's single OnClick handler. The private View fields
 * keep every clicked view so unbind can detach its listener, even where the activity has no field
 * for that view. unbind may run only once; afterwards the activity's view fields are null.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.CustomVideoView;

/**
 * T lets a subclass of LoginActivity reuse this binding, and target also serves as the marker
 * unbind checks to detect a second call.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View mIVfinishView;

  private View mLoginButtonView;

  private View mGetCodeView;

  private View mQqloginView;

  private View mButtonWeChatLoginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mVideoview = finder.findRequiredViewAsType(source, R.id.videoview, "field 'mVideoview'", CustomVideoView.class);
    target.mTextAgreement = finder.findRequiredViewAsType(source, R.id.mTextAgreement, "field 'mTextAgreement'", TextView.class);
    // This view is both a field and a click source, so it is found once untyped. It is then cast
    // for the activity field and kept raw for the listener.
    view = finder.findRequiredView(source, R.id.mIVfinish, "field 'mIVfinish' and method 'OnClick'");
    target.mIVfinish = finder.castView(view, R.id.mIVfinish, "field 'mIVfinish'", ImageView.class);
    mIVfinishView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable step it posts, so a rapid double tap reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLoginButton, "field 'mLoginButton' and method 'OnClick'");
    target.mLoginButton = finder.castView(view, R.id.mLoginButton, "field 'mLoginButton'", Button.class);
    mLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'OnClick'");
    target.mGetCode = finder.castView(view, R.id.mGetCode, "field 'mGetCode'", Button.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mEditPassword = finder.findRequiredViewAsType(source, R.id.mEditPassword, "field 'mEditPassword'", EditText.class);
    target.mEditPhone = finder.findRequiredViewAsType(source, R.id.mEditPhone, "field 'mEditPhone'", EditText.class);
    target.mLogin_LL = finder.findRequiredViewAsType(source, R.id.mLogin_LL, "field 'mLogin_LL'", FrameLayout.class);
    // The QQ and WeChat buttons have no activity field; only their click is bound, and the view is
    // kept here solely so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.mQqlogin, "method 'OnClick'");
    mQqloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mButtonWeChatLogin, "method 'OnClick'");
    mButtonWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of dereferencing
    // the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoview = null;
    target.mTextAgreement = null;
    target.mIVfinish = null;
    target.mLoginButton = null;
    target.mGetCode = null;
    target.mEditPassword = null;
    target.mEditPhone = null;
    target.mLogin_LL = null;

    // Each anonymous listener captures the activity through target, so removing it drops that
    // reference from views that may outlive the activity.
    mIVfinishView.setOnClickListener(null);
    mIVfinishView = null;
    mLoginButtonView.setOnClickListener(null);
    mLoginButtonView = null;
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mQqloginView.setOnClickListener(null);
    mQqloginView = null;
    mButtonWeChatLoginView.setOnClickListener(null);
    mButtonWeChatLoginView = null;

    this.target = null;
  }
}
