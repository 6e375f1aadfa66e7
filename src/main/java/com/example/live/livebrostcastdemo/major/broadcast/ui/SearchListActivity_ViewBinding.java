/*
 * Connects SearchListActivity's bound fields and its cancel click to views found in source, and
 * undoes all of it in unbind. The constructor fills every field at once, and unbind may run only
 * once afterwards.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListActivity_ViewBinding<T extends SearchListActivity> implements Unbinder {
  protected T target;

  private View mLinearCanCelView;

  /**
   * Every lookup is a required one, so a layout missing any of these ids fails here at
   * construction instead of leaving a null field.
   */
  public SearchListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mFl_search_hisetroy = finder.findRequiredViewAsType(source, R.id.mFl_search_hisetroy, "field 'mFl_search_hisetroy'", TagFlowLayout.class);
    target.mRecyclerView_recommend = finder.findRequiredViewAsType(source, R.id.mRecyclerView_recommend, "field 'mRecyclerView_recommend'", RecyclerView.class);
    target.mEditText_Seach = finder.findRequiredViewAsType(source, R.id.mEditText_Seach, "field 'mEditText_Seach'", EditText.class);
    target.mIv_arrow = finder.findRequiredViewAsType(source, R.id.mIv_arrow, "field 'mIv_arrow'", ImageView.class);
    target.mIv_delete = finder.findRequiredViewAsType(source, R.id.mIv_delete, "field 'mIv_delete'", ImageView.class);
    target.mIv_clear_search = finder.findRequiredViewAsType(source, R.id.mIv_clear_search, "field 'mIv_clear_search'", ImageView.class);
    target.mSerollViewSearch = finder.findRequiredViewAsType(source, R.id.mSerollViewSearch, "field 'mSerollViewSearch'", ScrollView.class);
    target.mRecyclerViewResult = finder.findRequiredViewAsType(source, R.id.mRecyclerViewResult, "field 'mRecyclerViewResult'", RecyclerView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The cancel view is only a click target, not a field on the activity, so it is kept here for
    // unbind.
    view = finder.findRequiredView(source, R.id.mLinearCanCel, "method 'onClick'");
    mLinearCanCelView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one finishes
    // dispatching, then calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once: target is nulled at the end, so a second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity stops holding its views after unbinding.
    target.mFl_search_hisetroy = null;
    target.mRecyclerView_recommend = null;
    target.mEditText_Seach = null;
    target.mIv_arrow = null;
    target.mIv_delete = null;
    target.mIv_clear_search = null;
    target.mSerollViewSearch = null;
    target.mRecyclerViewResult = null;
    target.mSmartRefresh = null;

    // Detaches the listener so the cancel view no longer calls back into the activity.
    mLinearCanCelView.setOnClickListener(null);
    mLinearCanCelView = null;

    this.target = null;
  }
}
