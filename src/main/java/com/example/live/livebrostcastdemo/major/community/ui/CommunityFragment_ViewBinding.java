/*
 * Assigns CommunityFragment's bound views from the given source and attaches the add-button click
 * handler; unbind undoes both. Each lookup is a required one, so a missing id fails with the
 * quoted field description. The click goes through a DebouncingOnClickListener to onViewClicked,
 * and the add button is kept in its own field so unbind can later remove that listener.
 */
package com.example.live.livebrostcastdemo.major.community.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  protected T target;

  private View view2131296817;

  public CommunityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivNo = finder.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.iv_img_add, "field 'ivImgAdd' and method 'onViewClicked'");
    target.ivImgAdd = finder.castView(view, R.id.iv_img_add, "field 'ivImgAdd'", ImageView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNo = null;
    target.rlNoData = null;
    target.rcList = null;
    target.mSmartRefresh = null;
    target.ivImgAdd = null;
    target.rlTitle = null;

    // Removing the listener drops the reference from the button back to the fragment held by the
    // anonymous listener.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;

    this.target = null;
  }
}
