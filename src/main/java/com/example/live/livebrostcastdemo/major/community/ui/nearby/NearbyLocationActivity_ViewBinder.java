/*
 * ButterKnife ViewBinder whose bind creates a NearbyLocationActivity_ViewBinding for the target
 * and returns it as the Unbinder that later clears the bindings.
 */
package com.example.live.livebrostcastdemo.major.community.ui.nearby;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyLocationActivity_ViewBinder implements ViewBinder<NearbyLocationActivity> {
    @Override
    public Unbinder bind(Finder finder, NearbyLocationActivity target, Object source) {
        return new NearbyLocationActivity_ViewBinding<>(target, finder, source);
    }
}
