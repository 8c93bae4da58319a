/*
 * Stores a Lazy CoreRouter in the fragment's _router field; Dagger's Lazy defers creation until
 * get() is first called.
 */
package com.tortevio.android.memo.detail;

import routing.CoreRouter;
import dagger.Lazy;
import dagger.MembersInjector;

public abstract class MemoDetailFragmentMembersInjector implements MembersInjector<MemoDetailFragment> {
  public static void injectFactory(MemoDetailFragment instance, Lazy<CoreRouter> factory) {
    instance._router = factory;
  }
}
