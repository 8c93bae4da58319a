package com.tortevio.android.memo.list;

public final class MemoListFragmentInjector implements Og.b_2<MemoListFragment> {
  public static void injectViewModelFactory(MemoListFragment instance,
      O3.b_2 router) {
    // Only stores router in the field; nothing else is set despite the method name.
    instance.router = router;
  }
}
