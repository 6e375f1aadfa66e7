/*
 * Fills thirteen ShoppingCarActivity view fields from source through the Finder and sends clicks
 * on four views to its onViewClicked; unbind reverses this. The go-shopping button and the
 * toolbar's right text are both stored on the activity and clickable. The back image and
 * iv_go_shopping only get listeners. All four clickable views are held in private View fields so
 * unbind can detach them. Only one unbind per binding succeeds; the second throws.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> implements Unbinder {
  protected T target;

  private View view2131296501;

  private View view2131297772;

  private View view2131296801;

  private View view2131296807;

  public ShoppingCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The layout must therefore provide each of these views with a matching type. The string is
    // used only in that error message.
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.rcRecommendation = finder.findRequiredViewAsType(source, R.id.rc_recommendation, "field 'rcRecommendation'", RecyclerView.class);
    // all_checkbox gets a field but no listener here, so any check handling is left to the
    // activity.
    target.mAllcheckbox = finder.findRequiredViewAsType(source, R.id.all_checkbox, "field 'mAllcheckbox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_go_shopping, "field 'btnGoShopping' and method 'onViewClicked'");
    target.btnGoShopping = finder.castView(view, R.id.btn_go_shopping, "field 'btnGoShopping'", Button.class);
    view2131296501 = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // quick double tap reaches onViewClicked once. Every listener here calls that same method,
    // which must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right_toolbar, "field 'tvRight'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv1 = finder.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.mSmartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llRecommendation = finder.findRequiredViewAsType(source, R.id.ll_recommendation, "field 'llRecommendation'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_go_shopping and btn_go_shopping both forward to onViewClicked, so onViewClicked must
    // handle both ids.
    view = finder.findRequiredView(source, R.id.iv_go_shopping, "method 'onViewClicked'");
    view2131296807 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.rcRecommendation = null;
    target.mAllcheckbox = null;
    target.btnGoShopping = null;
    target.tvTotalMoney = null;
    target.mTvTitle = null;
    target.rlNoData = null;
    target.tvRight = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.mSmartRefreshLayout = null;
    target.llRecommendation = null;

    // Each stored view loses its listener before its reference is cleared, since afterwards there
    // would be nothing left to detach it from.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;

    // Setting target to null last makes a second unbind fail at once instead of touching released
    // views.
    this.target = null;
  }
}
