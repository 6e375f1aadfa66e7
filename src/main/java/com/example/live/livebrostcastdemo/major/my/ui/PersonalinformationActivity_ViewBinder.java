/*
 * Creates PersonalinformationActivity's ButterKnife binding by constructing
 * PersonalinformationActivity_ViewBinding, which finds the views and attaches the click listeners.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalinformationActivity_ViewBinder implements ViewBinder<PersonalinformationActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PersonalinformationActivity target,
      Object source) {
    return new PersonalinformationActivity_ViewBinding<>(target, finder, source);
  }
}
