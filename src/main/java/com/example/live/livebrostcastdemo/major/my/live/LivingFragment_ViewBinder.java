/*
 * Creates a LivingFragment_ViewBinding for the given fragment, finder and source and returns it as
 * the Unbinder that later releases its bindings.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivingFragment_ViewBinder implements ViewBinder<LivingFragment> {
    @Override
    public Unbinder bind(Finder finder, LivingFragment target, Object source) {
        return new LivingFragment_ViewBinding<>(target, finder, source);
    }
}
