/*
 * Stores a Lazy MemoDetailCallbacks in the activity's _router field; Dagger's Lazy defers creating
 * the value until get() is first called.
 */
package com.tortevio.android.memo.detail;

import router.MemoDetailCallbacks;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class MemoDetailActivityMembersInjector implements MembersInjector<MemoDetailActivity> {
  public static void injectFactory(MemoDetailActivity instance, Lazy<MemoDetailCallbacks> factory) {
    instance._router = factory;
  }
}
