/*
 * Butter Knife entry point for PersonaldataActivity: bind() hands the target, finder and source to
 * PersonaldataActivity_ViewBinding and returns it as the Unbinder.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonaldataActivity_ViewBinder implements ViewBinder<PersonaldataActivity> {
  @Override
  public Unbinder bind(Finder finder, final PersonaldataActivity target, Object source) {
    return new PersonaldataActivity_ViewBinding<>(target, finder, source);
  }
}
