/*
 * Binds PersonaldataActivity's profile layout to its fields and click handling. The constructor
 * looks up each required view in source, stores the views the activity keeps as fields, and gives
 * eleven views debouncing listeners that all forward to target.onClick, so the activity must tell
 * them apart by view id. Each clickable view is also kept in a private field so that unbind can
 * remove its listener. unbind nulls the eighteen target fields, detaches all eleven listeners and
 * clears target; it can run only once.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class PersonaldataActivity_ViewBinding<T extends PersonaldataActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view; unbind uses these to detach the listeners, including for the
   * seven clickable views that have no field on the activity.
   */
  private View mRelatChoosePictView;

  private View mRelatChangeNameView;

  private View mRelatChangedscView;

  private View tvRightToolbarView;

  private View ivBackToolbarView;

  private View mRelatSexView;

  private View mRelatdataView;

  private View mRelatConstellationView;

  private View mRelateAddressView;

  private View mRelatAuthenticationView;

  private View mRlAddlabelView;

  public PersonaldataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the layout lacks the id or the
    // view has another type.
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    // The picture row is both a field and a click source, so it is found once, cast, stored and
    // given a listener.
    view = finder.findRequiredView(source, R.id.mRelatChoosePict, "field 'mRelatChoosePict' and method 'onClick'");
    target.mRelatChoosePict = finder.castView(view, R.id.mRelatChoosePict, "field 'mRelatChoosePict'", RelativeLayout.class);
    mRelatChoosePictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and description rows follow the same field-plus-listener pattern, with their text
    // and review-status views bound as plain fields.
    target.mIcon = finder.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mTvIconExamine = finder.findRequiredViewAsType(source, R.id.mTvIconExamine, "field 'mTvIconExamine'", TextView.class);
    view = finder.findRequiredView(source, R.id.mRelatChangeName, "field 'mRelatChangeName' and method 'onClick'");
    target.mRelatChangeName = finder.castView(view, R.id.mRelatChangeName, "field 'mRelatChangeName'", RelativeLayout.class);
    mRelatChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextName = finder.findRequiredViewAsType(source, R.id.mTextName, "field 'mTextName'", TextView.class);
    target.mTvNameExamine = finder.findRequiredViewAsType(source, R.id.mTvNameExamine, "field 'mTvNameExamine'", TextView.class);
    view = finder.findRequiredView(source, R.id.mRelatChangedsc, "field 'mRelatChangedsc' and method 'onClick'");
    target.mRelatChangedsc = finder.castView(view, R.id.mRelatChangedsc, "field 'mRelatChangedsc'", RelativeLayout.class);
    mRelatChangedscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextDsc = finder.findRequiredViewAsType(source, R.id.mTextDsc, "field 'mTextDsc'", TextView.class);
    target.mTvDescExamine = finder.findRequiredViewAsType(source, R.id.mTvDescExamine, "field 'mTvDescExamine'", TextView.class);
    // Sex, date, constellation, city and authentication are plain text fields here; their rows get
    // listeners further down.
    target.mTextSex = finder.findRequiredViewAsType(source, R.id.mTextSex, "field 'mTextSex'", TextView.class);
    target.mTextData = finder.findRequiredViewAsType(source, R.id.mTextData, "field 'mTextData'", TextView.class);
    target.mTextConstellation = finder.findRequiredViewAsType(source, R.id.mTextConstellation, "field 'mTextConstellation'", TextView.class);
    target.mTextCity = finder.findRequiredViewAsType(source, R.id.mTextCity, "field 'mTextCity'", TextView.class);
    target.mTextAuthentication = finder.findRequiredViewAsType(source, R.id.mTextAuthentication, "field 'mTextAuthentication'", TextView.class);
    target.mRV_listImg = finder.findRequiredViewAsType(source, R.id.mRV_listImg, "field 'mRV_listImg'", RecyclerView.class);
    target.mRVlabel = finder.findRequiredViewAsType(source, R.id.mRVlabel, "field 'mRVlabel'", RecyclerView.class);
    // The view id is tv_right_toolbar while the activity field is mTv_right_toolbar; only the
    // field name appears in the error text.
    view = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'mTv_right_toolbar' and method 'onClick'");
    target.mTv_right_toolbar = finder.castView(view, R.id.tv_right_toolbar, "field 'mTv_right_toolbar'", TextView.class);
    tvRightToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view gets only a click listener and no activity field: the back icon,
    // then the rows for sex, date, constellation, address, authentication and adding a label.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelatSex, "method 'onClick'");
    mRelatSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelatdata, "method 'onClick'");
    mRelatdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelatConstellation, "method 'onClick'");
    mRelatConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id mRelate_address is kept in mRelateAddressView.
    view = finder.findRequiredView(source, R.id.mRelate_address, "method 'onClick'");
    mRelateAddressView = view;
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
    view = finder.findRequiredView(source, R.id.mRlAddlabel, "method 'onClick'");
    mRlAddlabelView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to the views.
    target.mTv_title_toolbar = null;
    target.mRelatChoosePict = null;
    target.mIcon = null;
    target.mTvIconExamine = null;
    target.mRelatChangeName = null;
    target.mTextName = null;
    target.mTvNameExamine = null;
    target.mRelatChangedsc = null;
    target.mTextDsc = null;
    target.mTvDescExamine = null;
    target.mTextSex = null;
    target.mTextData = null;
    target.mTextConstellation = null;
    target.mTextCity = null;
    target.mTextAuthentication = null;
    target.mRV_listImg = null;
    target.mRVlabel = null;
    target.mTv_right_toolbar = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    mRelatChoosePictView.setOnClickListener(null);
    mRelatChoosePictView = null;
    mRelatChangeNameView.setOnClickListener(null);
    mRelatChangeNameView = null;
    mRelatChangedscView.setOnClickListener(null);
    mRelatChangedscView = null;
    tvRightToolbarView.setOnClickListener(null);
    tvRightToolbarView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
    mRelatSexView.setOnClickListener(null);
    mRelatSexView = null;
    mRelatdataView.setOnClickListener(null);
    mRelatdataView = null;
    mRelatConstellationView.setOnClickListener(null);
    mRelatConstellationView = null;
    mRelateAddressView.setOnClickListener(null);
    mRelateAddressView = null;
    mRelatAuthenticationView.setOnClickListener(null);
    mRelatAuthenticationView = null;
    mRlAddlabelView.setOnClickListener(null);
    mRlAddlabelView = null;

    // With target null, this binding cannot be used again.
    this.target = null;
  }
}
