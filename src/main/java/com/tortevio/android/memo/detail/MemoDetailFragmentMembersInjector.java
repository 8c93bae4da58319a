package com.tortevio.android.memo.detail;

import memomodule.MemoDetailCallbacks;
import dagger.Lazy;
import dagger.MembersInjector;

public final class MemoDetailFragmentMembersInjector implements MembersInjector<MemoDetailFragment> {
  public static void injectFactory(MemoDetailFragment instance, Lazy<MemoDetailCallbacks> factory) {
    // Stores the argument in router directly, with no null check.
    instance.router = factory;
  }
}
