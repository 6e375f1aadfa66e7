/*
 * Creates the FuBaseActivity_ViewBinding for a target, finder and source; the returned binding is
 * the Unbinder that later releases those views.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FuBaseActivity_ViewBinder implements ViewBinder<FuBaseActivity> {
    @Override
    public Unbinder bind(Finder finder, FuBaseActivity target, Object source) {
        return new FuBaseActivity_ViewBinding<>(target, finder, source);
    }
}
