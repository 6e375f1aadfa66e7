/*
 * Looks up each view that HomeTabChildFragment uses by id in the source, casts it to the declared
 * type and assigns it to the matching fragment field. It also wires two views to the fragment's
 * single onClick. unbind then nulls those same fields and detaches both click listeners, so the
 * fragment keeps no views once its layout is gone. Binding must happen before the fragment touches
 * any of these fields, and unbind may run only once.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeTabChildFragment_ViewBinding<T extends HomeTabChildFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the login button has no field on the fragment.
   */
  private View viewMFollowLoginButton;

  /**
   * Holds the location view so its listener can still be detached after unbind nulls the fragment
   * field.
   */
  private View viewMRelateOpenLoction;

  public HomeTabChildFragment_ViewBinding(final T target, Finder finder, Object source) {
    // Stored so unbind can reach the fragment; a null target later marks the binding as cleared.
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is missing or the
    // view has the wrong type, so a layout that lacks any of these ids fails here at bind time.
    target.mLinearLoading = finder.findRequiredViewAsType(source, R.id.mLinearLoading, "field 'mLinearLoading'", LinearLayout.class);
    target.mLinearUi = finder.findRequiredViewAsType(source, R.id.mLinearUi, "field 'mLinearUi'", LinearLayout.class);
    target.mRecyclerView_remmed = finder.findRequiredViewAsType(source, R.id.mRecyclerView_remmed, "field 'mRecyclerView_remmed'", RecyclerView.class);
    target.mRecycler_currency = finder.findRequiredViewAsType(source, R.id.mRecycler_currency, "field 'mRecycler_currency'", RecyclerView.class);
    target.mLinear_follow = finder.findRequiredViewAsType(source, R.id.mLinear_follow, "field 'mLinear_follow'", LinearLayout.class);
    target.mLinear_follow_nologin = finder.findRequiredViewAsType(source, R.id.mLinear_follow_nologin, "field 'mLinear_follow_nologin'", LinearLayout.class);
    target.mRlFollow = finder.findRequiredViewAsType(source, R.id.mRlFollow, "field 'mRlFollow'", RelativeLayout.class);
    target.mScrollView_hall = finder.findRequiredViewAsType(source, R.id.mScrollView_hall, "field 'mScrollView_hall'", ScrollView.class);
    target.mScrollView_nearby = finder.findRequiredViewAsType(source, R.id.mScrollView_nearby, "field 'mScrollView_nearby'", ScrollView.class);
    target.mScrollView_currency = finder.findRequiredViewAsType(source, R.id.mScrollView_currency, "field 'mScrollView_currency'", ScrollView.class);
    target.mScrollView_follow = finder.findRequiredViewAsType(source, R.id.mScrollView_follow, "field 'mScrollView_follow'", ScrollView.class);
    target.mRecyclerView_follow = finder.findRequiredViewAsType(source, R.id.mRecyclerView_follow, "field 'mRecyclerView_follow'", RecyclerView.class);
    target.mRecyclerView_followremmed = finder.findRequiredViewAsType(source, R.id.mRecyclerView_followremmed, "field 'mRecyclerView_followremmed'", RecyclerView.class);
    target.mRecyclerView_nearbyremmed = finder.findRequiredViewAsType(source, R.id.mRecyclerView_nearbyremmed, "field 'mRecyclerView_nearbyremmed'", RecyclerView.class);
    target.mText_loction = finder.findRequiredViewAsType(source, R.id.mText_loction, "field 'mText_loction'", TextView.class);
    target.mRelateIsLoction = finder.findRequiredViewAsType(source, R.id.mRelateIsLoction, "field 'mRelateIsLoction'", RelativeLayout.class);
    target.mRelat_loction_Text = finder.findRequiredViewAsType(source, R.id.mRelat_loction_Text, "field 'mRelat_loction_Text'", RelativeLayout.class);
    target.mLLNearbyRemmed = finder.findRequiredViewAsType(source, R.id.mLLNearbyRemmed, "field 'mLLNearbyRemmed'", LinearLayout.class);
    target.mLLFollow = finder.findRequiredViewAsType(source, R.id.mLLFollow, "field 'mLLFollow'", LinearLayout.class);
    target.mLLHallRemmed = finder.findRequiredViewAsType(source, R.id.mLLHallRemmed, "field 'mLLHallRemmed'", LinearLayout.class);
    target.mTextFollow_text_empty = finder.findRequiredViewAsType(source, R.id.mTextFollow_text_empty, "field 'mTextFollow_text_empty'", TextView.class);
    target.mSmatrRefresh = finder.findRequiredViewAsType(source, R.id.mSmatrRefresh, "field 'mSmatrRefresh'", SmartRefreshLayout.class);
    target.mBan = finder.findRequiredViewAsType(source, R.id.mBan, "field 'mBan'", Banner.class);
    // This view is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.mRelateOpenLoction, "field 'mRelateOpenLoction' and method 'onClick'");
    target.mRelateOpenLoction = finder.castView(view, R.id.mRelateOpenLoction, "field 'mRelateOpenLoction'", RelativeLayout.class);
    viewMRelateOpenLoction = view;
    // Both click targets share the fragment's single onClick, which must tell them apart by view
    // id; rapid repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click target: the description names just the method and no fragment field is set.
    view = finder.findRequiredView(source, R.id.mFollowLoginButton, "method 'onClick'");
    viewMFollowLoginButton = view;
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
    // Guards against a second unbind, which would otherwise work on references already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment no longer keeps the old view tree reachable.
    target.mLinearLoading = null;
    target.mLinearUi = null;
    target.mRecyclerView_remmed = null;
    target.mRecycler_currency = null;
    target.mLinear_follow = null;
    target.mLinear_follow_nologin = null;
    target.mRlFollow = null;
    target.mScrollView_hall = null;
    target.mScrollView_nearby = null;
    target.mScrollView_currency = null;
    target.mScrollView_follow = null;
    target.mRecyclerView_follow = null;
    target.mRecyclerView_followremmed = null;
    target.mRecyclerView_nearbyremmed = null;
    target.mText_loction = null;
    target.mRelateIsLoction = null;
    target.mRelat_loction_Text = null;
    target.mLLNearbyRemmed = null;
    target.mLLFollow = null;
    target.mLLHallRemmed = null;
    target.mTextFollow_text_empty = null;
    target.mSmatrRefresh = null;
    target.mBan = null;
    target.mRelateOpenLoction = null;

    // Listeners are removed through the saved views because the fragment's own field is already
    // null at this point.
    viewMRelateOpenLoction.setOnClickListener(null);
    viewMRelateOpenLoction = null;
    viewMFollowLoginButton.setOnClickListener(null);
    viewMFollowLoginButton = null;

    // Clearing target last is what makes the already-cleared check above trip on a second call.
    this.target = null;
  }
}
