package com.tortevio.android.memo.list;

public final class MemoListViewModelProvider implements bh.a_2 {
  public static String getViewModelKey() {
    // The key depends only on the class name string above.
    return ah.b_2.d(MemoListViewModelKey.getViewModelClassName());
  }
}
