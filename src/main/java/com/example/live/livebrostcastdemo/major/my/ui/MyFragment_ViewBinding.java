/*
 * Connects the views of a fragment layout to the fields of a MyFragment, sends their clicks back
 * to it, and undoes both on request. The constructor looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the target. Twelve views also get a
 * debouncing click listener that forwards to target.onClick, and those views are kept in private
 * fields here. unbind clears the target's view fields, removes each listener and drops the target,
 * so it can run only once per binding.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept here as well as on the target, because several have
   * no target field and unbind must still reach them to detach the listener.
   */
  private View mNameView;

  private View mIconView;

  private View mMyLoginButtonView;

  private View mImgPerseoView;

  private View mLinearfollowView;

  private View mLinearFansView;

  private View mRLSettingView;

  private View mRelatAuthenticationView;

  private View mRlGoldView;

  private View mRLGradeView;

  private View rlAllShopView;

  private View mRLNobleView;

  /**
   * Every lookup is required: if an id is absent from the source layout, the finder throws and
   * names the field or method from the description string, so the failure shows up at bind time.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.mNologin = finder.findRequiredViewAsType(source, R.id.mNologin, "field 'mNologin'", RelativeLayout.class);
    target.mLogining = finder.findRequiredViewAsType(source, R.id.mLogining, "field 'mLogining'", LinearLayout.class);
    target.mIVsex = finder.findRequiredViewAsType(source, R.id.mIVsex, "field 'mIVsex'", ImageView.class);
    // mName is both a field and a click target, so it is found once as a plain View, cast for the
    // field and kept for the listener; a wrong type makes the cast throw.
    view = finder.findRequiredView(source, R.id.mName, "field 'mName' and method 'onClick'");
    target.mName = finder.castView(view, R.id.mName, "field 'mName'", TextView.class);
    mNameView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled; onClick gets the clicked view, so one method receives all twelve views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextFollow_Count = finder.findRequiredViewAsType(source, R.id.mTextFollow_Count, "field 'mTextFollow_Count'", TextView.class);
    target.mTextFans_count = finder.findRequiredViewAsType(source, R.id.mTextFans_count, "field 'mTextFans_count'", TextView.class);
    view = finder.findRequiredView(source, R.id.mIcon, "field 'mIcon' and method 'onClick'");
    target.mIcon = finder.castView(view, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
    mIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcShopCount = finder.findRequiredViewAsType(source, R.id.rc_shop_count, "field 'rcShopCount'", RecyclerView.class);
    target.mTVisAuthen = finder.findRequiredViewAsType(source, R.id.mTVisAuthen, "field 'mTVisAuthen'", TextView.class);
    target.rcCommunity = finder.findRequiredViewAsType(source, R.id.rc_community, "field 'rcCommunity'", RecyclerView.class);
    target.mTVMoneyNumber = finder.findRequiredViewAsType(source, R.id.mTVMoneyNumber, "field 'mTVMoneyNumber'", TextView.class);
    target.mIVLevel = finder.findRequiredViewAsType(source, R.id.mIVLevel, "field 'mIVLevel'", ImageView.class);
    target.mTVLevel = finder.findRequiredViewAsType(source, R.id.mTVLevel, "field 'mTVLevel'", TextView.class);
    target.mTVnobleTitle = finder.findRequiredViewAsType(source, R.id.mTVnobleTitle, "field 'mTVnobleTitle'", TextView.class);
    target.mIVNoble_big = finder.findRequiredViewAsType(source, R.id.mIVNoble_big, "field 'mIVNoble_big'", ImageView.class);
    target.mIVnNoble = finder.findRequiredViewAsType(source, R.id.mIVnNoble, "field 'mIVnNoble'", ImageView.class);
    // mSRMy is bound as a SmartRefreshLayout, so the element behind this id must be that class or
    // a subclass, or the cast throws.
    target.mSRMy = finder.findRequiredViewAsType(source, R.id.mSRMy, "field 'mSRMy'", SmartRefreshLayout.class);
    // From here on, views are bound for clicks only; the target has no field for them, and the
    // private field is the only reference this object keeps.
    view = finder.findRequiredView(source, R.id.mMyLoginButton, "method 'onClick'");
    mMyLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImgPerseo, "method 'onClick'");
    mImgPerseoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinearfollow, "method 'onClick'");
    mLinearfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mLinearFans, "method 'onClick'");
    mLinearFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLSetting, "method 'onClick'");
    mRLSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelatAuthentication, "method 'onClick'");
    mRelatAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRlGold, "method 'onClick'");
    mRlGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLGrade, "method 'onClick'");
    mRLGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_all_shop, "method 'onClick'");
    rlAllShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRLNoble, "method 'onClick'");
    mRLNobleView = view;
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
    // A second unbind call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, code in the fragment that reads these fields sees null, so it must not touch
    // them once unbind has run.
    target.mNologin = null;
    target.mLogining = null;
    target.mIVsex = null;
    target.mName = null;
    target.mTextFollow_Count = null;
    target.mTextFans_count = null;
    target.mIcon = null;
    target.rcShopCount = null;
    target.mTVisAuthen = null;
    target.rcCommunity = null;
    target.mTVMoneyNumber = null;
    target.mIVLevel = null;
    target.mTVLevel = null;
    target.mTVnobleTitle = null;
    target.mIVNoble_big = null;
    target.mIVnNoble = null;
    target.mSRMy = null;

    // Each listener holds the target, so it is removed before the view reference is dropped; none
    // of these views is null here, because the constructor would have thrown instead.
    mNameView.setOnClickListener(null);
    mNameView = null;
    mIconView.setOnClickListener(null);
    mIconView = null;
    mMyLoginButtonView.setOnClickListener(null);
    mMyLoginButtonView = null;
    mImgPerseoView.setOnClickListener(null);
    mImgPerseoView = null;
    mLinearfollowView.setOnClickListener(null);
    mLinearfollowView = null;
    mLinearFansView.setOnClickListener(null);
    mLinearFansView = null;
    mRLSettingView.setOnClickListener(null);
    mRLSettingView = null;
    mRelatAuthenticationView.setOnClickListener(null);
    mRelatAuthenticationView = null;
    mRlGoldView.setOnClickListener(null);
    mRlGoldView = null;
    mRLGradeView.setOnClickListener(null);
    mRLGradeView = null;
    rlAllShopView.setOnClickListener(null);
    rlAllShopView = null;
    mRLNobleView.setOnClickListener(null);
    mRLNobleView = null;

    this.target = null;
  }
}
