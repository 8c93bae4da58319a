package com.tortevio.android.memo.detail;

import memomodule.MemoDetailCallbacks;

public final class MemoDetailFragmentMembersInjector implements Og.b_2<MemoDetailFragment> {
  public static void injectFactory(MemoDetailFragment instance, Og.a_2<MemoDetailCallbacks> factory) {
    // Stores the argument in router directly, with no null check.
    instance.router = factory;
  }
}
