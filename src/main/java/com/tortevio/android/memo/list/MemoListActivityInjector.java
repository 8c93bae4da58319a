package com.tortevio.android.memo.list;

public final class MemoListActivityInjector implements Og.b_2<MemoListActivity> {
  /**
   * Only stores router in the field; nothing else is set despite the method name.
   */
  public static void injectViewModelFactory(MemoListActivity instance, Og.a_2<O3.b_2> router) {
    instance.router = router;
  }
}
