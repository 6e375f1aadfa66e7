/*
 * Connects PersonalinformationActivity's @BindView fields and its @OnClick handler to the inflated
 * layout for ButterKnife. The constructor looks up each required view by id in source, casts it to
 * the field's type and assigns it to the target. The follow button, the live icon and the toolbar
 * right icon also get a debouncing click listener that forwards to target.onClick. Those three
 * views are kept in fields so that unbind can detach their listeners after nulling every view
 * field on the target; unbind may run at most once.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PersonalinformationActivity_ViewBinding<T extends PersonalinformationActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Each of the three numbered fields holds a view that received a click listener, so unbind can
   * remove it later.
   */
  private View view2131296923;

  private View view2131296985;

  private View view2131297285;

  public PersonalinformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, when the id is absent from
    // source or the view is not of the given type.
    target.mPersonRecyclerView = finder.findRequiredViewAsType(source, R.id.mPersonRecyclerView, "field 'mPersonRecyclerView'", RecyclerView.class);
    target.mImgBroadCast = finder.findRequiredViewAsType(source, R.id.mImgBroadCast, "field 'mImgBroadCast'", ImageView.class);
    target.mLinearLiveing = finder.findRequiredViewAsType(source, R.id.mLinearLiveing, "field 'mLinearLiveing'", LinearLayout.class);
    target.mLinear_follow = finder.findRequiredViewAsType(source, R.id.mLinear_follow, "field 'mLinear_follow'", LinearLayout.class);
    // The view is found once as a plain View, so the same instance serves both the field cast and
    // the click listener.
    view = finder.findRequiredView(source, R.id.mBtnFollow, "field 'mBtnFollow' and method 'onClick'");
    target.mBtnFollow = finder.castView(view, R.id.mBtnFollow, "field 'mBtnFollow'", Button.class);
    view2131296923 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which sends
    // every bound click to the single onClick switch in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextName_personal = finder.findRequiredViewAsType(source, R.id.mTextName_personal, "field 'mTextName_personal'", TextView.class);
    target.mImgBackground = finder.findRequiredViewAsType(source, R.id.mImgBackground, "field 'mImgBackground'", ImageView.class);
    view = finder.findRequiredView(source, R.id.mIVLiving, "field 'mIVLiving' and method 'onClick'");
    target.mIVLiving = finder.castView(view, R.id.mIVLiving, "field 'mIVLiving'", ImageView.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApp_bar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mApp_bar'", AppBarLayout.class);
    target.mToolbar_layout = finder.findRequiredViewAsType(source, R.id.mToolbar_layout, "field 'mToolbar_layout'", CollapsingToolbarLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.mToolbar_img_right, "field 'mToolbar_img_right' and method 'onClick'");
    target.mToolbar_img_right = finder.castView(view, R.id.mToolbar_img_right, "field 'mToolbar_img_right'", ImageView.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Toolbar_title = finder.findRequiredViewAsType(source, R.id.Toolbar_title, "field 'Toolbar_title'", TextView.class);
    target.mIVnNoble = finder.findRequiredViewAsType(source, R.id.mIVnNoble, "field 'mIVnNoble'", ImageView.class);
    target.mTVFollow = finder.findRequiredViewAsType(source, R.id.mTVFollow, "field 'mTVFollow'", TextView.class);
    target.mTVFans = finder.findRequiredViewAsType(source, R.id.mTVFans, "field 'mTVFans'", TextView.class);
    target.mIVLevel = finder.findRequiredViewAsType(source, R.id.mIVLevel, "field 'mIVLevel'", ImageView.class);
    target.mTVLevel = finder.findRequiredViewAsType(source, R.id.mTVLevel, "field 'mTVLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.mPersonRecyclerView = null;
    target.mImgBroadCast = null;
    target.mLinearLiveing = null;
    target.mLinear_follow = null;
    target.mBtnFollow = null;
    target.mTextName_personal = null;
    target.mImgBackground = null;
    target.mIVLiving = null;
    target.mApp_bar = null;
    target.mToolbar_layout = null;
    target.mToolbar = null;
    target.mToolbar_img_right = null;
    target.Toolbar_title = null;
    target.mIVnNoble = null;
    target.mTVFollow = null;
    target.mTVFans = null;
    target.mIVLevel = null;
    target.mTVLevel = null;

    // Removing the listeners stops these anonymous classes, which capture target, from calling
    // into the activity after unbind.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;

    // Clearing target makes the check above reject any later unbind.
    this.target = null;
  }
}
