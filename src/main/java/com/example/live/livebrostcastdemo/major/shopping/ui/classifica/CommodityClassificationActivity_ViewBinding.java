/*
 * Wires a CommodityClassificationActivity to its views. The constructor looks up each required
 * view from source through the Finder and stores it in the target's matching field. Eleven of
 * those views also get a DebouncingOnClickListener that forwards to target.onClick, and each of
 * those eleven is also kept in its own private field so that unbind can detach its listener later.
 * unbind nulls every target field, removes the listeners and drops the target; it may run only
 * once per binding, because a second call throws.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.google.android.material.tabs.TabLayout;

public class CommodityClassificationActivity_ViewBinding<T extends CommodityClassificationActivity> implements Unbinder {
  /**
   * The bound object, set in the constructor and cleared at the end of unbind, which uses null
   * here to detect a repeated call.
   */
  protected T target;

  /**
   * Each view field below keeps one clickable view found in the constructor, only so that unbind
   * can still remove its listener after the target fields are nulled; this one holds the
   * R.id.mRL_back view.
   */
  private View view2131297109;

  private View view2131296993;

  private View view2131296996;

  private View view2131297213;

  private View view2131296512;

  private View view2131296507;

  private View view2131296877;

  private View view2131297650;

  private View view2131297651;

  private View view2131297652;

  private View view2131297653;

  /**
   * The Finder throws if any required id is missing from source or is not of the requested view
   * type, so a layout change that drops or retypes one of these views fails here instead of
   * leaving a null field; the quoted description strings only feed those error messages.
   */
  public CommodityClassificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable view: each is found once with findRequiredView, cast into its
    // target field, kept in a view field and then given its listener.
    View view;
    target.mRcClassify = finder.findRequiredViewAsType(source, R.id.rc_classify, "field 'mRcClassify'", RecyclerView.class);
    target.mRVSecondClassification = finder.findRequiredViewAsType(source, R.id.mRVSecondClassification, "field 'mRVSecondClassification'", RecyclerView.class);
    target.mRcSelectList = finder.findRequiredViewAsType(source, R.id.rc_select_list, "field 'mRcSelectList'", RecyclerView.class);
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRcClassify2 = finder.findRequiredViewAsType(source, R.id.rc_classify2, "field 'mRcClassify2'", RecyclerView.class);
    target.mTLFollow = finder.findRequiredViewAsType(source, R.id.mTL_follow, "field 'mTLFollow'", TabLayout.class);
    // The description names both the field and onClick because this view serves both roles;
    // castView then checks that it really is a RelativeLayout.
    view = finder.findRequiredView(source, R.id.mRL_back, "field 'mRLBack' and method 'onClick'");
    target.mRLBack = finder.castView(view, R.id.mRL_back, "field 'mRLBack'", RelativeLayout.class);
    view2131297109 = view;
    // Every listener in this constructor forwards to the same target.onClick(View), so the target
    // must tell the clicks apart by the view it is passed; DebouncingOnClickListener ignores
    // clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mIVSearch, "field 'mIVSearch' and method 'onClick'");
    target.mIVSearch = finder.castView(view, R.id.mIVSearch, "field 'mIVSearch'", ImageView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mIVTypeSetting, "field 'mIVTypeSetting' and method 'onClick'");
    target.mIVTypeSetting = finder.castView(view, R.id.mIVTypeSetting, "field 'mIVTypeSetting'", ImageView.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTVScreen, "field 'mTVScreen' and method 'onClick'");
    target.mTVScreen = finder.castView(view, R.id.mTVScreen, "field 'mTVScreen'", TextView.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound as fields only, with no listener, so they need no view field and
    // unbind only nulls them.
    target.tvSelectName1 = finder.findRequiredViewAsType(source, R.id.tv_select_name1, "field 'tvSelectName1'", TextView.class);
    target.tvSelectName2 = finder.findRequiredViewAsType(source, R.id.tv_select_name2, "field 'tvSelectName2'", TextView.class);
    target.rcSelectList2 = finder.findRequiredViewAsType(source, R.id.rc_select_list2, "field 'rcSelectList2'", RecyclerView.class);
    target.tvSelectName3 = finder.findRequiredViewAsType(source, R.id.tv_select_name3, "field 'tvSelectName3'", TextView.class);
    target.rcSelectList3 = finder.findRequiredViewAsType(source, R.id.rc_select_list3, "field 'rcSelectList3'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onClick'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.iv1 = finder.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    // tv_1 to tv_4 are clickable and get listeners, while the iv_1 to iv_4 views next to them are
    // plain fields.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv2 = finder.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv3 = finder.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131297652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv4 = finder.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  /**
   * Reverses the constructor: the target fields are nulled first, then each kept view loses its
   * listener, because those listeners capture target and would otherwise keep it reachable from
   * the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null here and throws before touching any view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcClassify = null;
    target.mRVSecondClassification = null;
    target.mRcSelectList = null;
    target.mDrawerLayout = null;
    target.mRcClassify2 = null;
    target.mTLFollow = null;
    target.mRLBack = null;
    target.mIVSearch = null;
    target.mIVTypeSetting = null;
    target.mTVScreen = null;
    target.tvSelectName1 = null;
    target.tvSelectName2 = null;
    target.rcSelectList2 = null;
    target.tvSelectName3 = null;
    target.rcSelectList3 = null;
    target.tvTitle = null;
    target.btnReset = null;
    target.btnNext = null;
    target.llLayout = null;
    target.rlNoData = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.ivImg = null;

    // The view fields are the only remaining way to reach these views, since the target fields
    // that also held them were nulled above.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;

    // Clearing target last marks the binding as used, so the check at the top rejects any later
    // call.
    this.target = null;
  }
}
