/*
 * Wires the view fields of CommunityDetailsActivity to views in its layout and sends clicks from
 * four views to the target's onViewClicked. The constructor looks up each view through the
 * ButterKnife Finder against source, casts it to the field's type and stores it on target. The
 * four clickable views are also kept in this class's own fields so that unbind can later detach
 * their listeners. unbind must run once, after binding, and it clears every field it set.
 */
package com.example.live.livebrostcastdemo.major.community.ui.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The generic bound lets one binding fill the fields of any subclass of the activity. target is
 * held until unbind.
 */
public class CommunityDetailsActivity_ViewBinding<T extends CommunityDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four View fields keeps one clickable view, so that unbind can remove that view's
   * listener.
   */
  private View view2131297782;

  private View view2131296873;

  private View view2131296875;

  private View view2131296801;

  /**
   * A required lookup fails when its id is not found in source, so a layout that lacks any of
   * these ids stops the binding partway through.
   */
  public CommunityDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.view1 = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.tvGive = finder.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
    target.view2 = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.rcComment = finder.findRequiredViewAsType(source, R.id.rc_comment, "field 'rcComment'", RecyclerView.class);
    target.rcGive = finder.findRequiredViewAsType(source, R.id.rc_give, "field 'rcGive'", RecyclerView.class);
    target.rlLayout = finder.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.llLayout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // tv_send_post is both a field and a click source. A single lookup returns a plain View,
    // castView turns it into the typed field, and that same View receives the listener.
    view = finder.findRequiredView(source, R.id.tv_send_post, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send_post, "field 'tvSend'", TextView.class);
    view2131297782 = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeat clicks. It passes the clicked
    // view on, so one handler can serve all four sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvDianzai = finder.findRequiredViewAsType(source, R.id.tv_dianzai, "field 'tvDianzai'", TextView.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.bgView = finder.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.edContent = finder.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // ll_comment, ll_give and iv_back_toolbar are bound only for clicks and have no matching field
    // on target.
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_give, "method 'onViewClicked'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching click views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rcList = null;
    target.tvComment = null;
    target.view1 = null;
    target.tvGive = null;
    target.view2 = null;
    target.rcComment = null;
    target.rcGive = null;
    target.rlLayout = null;
    target.mTvTitle = null;
    target.llLayout = null;
    target.tvSend = null;
    target.checkbox = null;
    target.tvDianzai = null;
    target.rl = null;
    target.nestedScrollView = null;
    target.bgView = null;
    target.edContent = null;
    target.mSmartRefresh = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    // Clearing target last is what makes any later unbind fail the null check above.
    this.target = null;
  }
}
