/*
 * Wires MainActivity's four bottom-tab buttons to its onClick method and undoes that wiring on
 * unbind. The constructor looks up each view by id, keeps it in a field and installs a debouncing
 * listener that passes the clicked view to target.onClick. unbind clears those listeners and
 * fields.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View mButtonMain;

  private View mButtonCommunity;

  private View mButtonShopping;

  private View mButtonMy;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id; the string names this binding in that
    // error.
    view = finder.findRequiredView(source, R.id.mButtonMain, "method 'onClick'");
    mButtonMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mButtonCommunity, "method 'onClick'");
    mButtonCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mButtonShopping, "method 'onClick'");
    mButtonShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mButtonMy, "method 'onClick'");
    mButtonMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the bound flag: a second unbind throws instead of touching view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    mButtonMain.setOnClickListener(null);
    mButtonMain = null;
    mButtonCommunity.setOnClickListener(null);
    mButtonCommunity = null;
    mButtonShopping.setOnClickListener(null);
    mButtonShopping = null;
    mButtonMy.setOnClickListener(null);
    mButtonMy = null;
    target = null;
  }
}
