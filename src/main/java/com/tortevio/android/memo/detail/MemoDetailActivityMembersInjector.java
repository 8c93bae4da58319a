package com.tortevio.android.memo.detail;

import memomodule.MemoDetailCallbacks;

public final class MemoDetailActivityMembersInjector implements Og.b_2<MemoDetailActivity> {
  public static void injectFactory(MemoDetailActivity instance, Og.a_2<MemoDetailCallbacks> factory) {
    // Stores the argument in router directly, with no null check.
    instance.router = factory;
  }
}
