/*
 * Supplies the fully qualified class-name string that serves as the MemoListViewModel key.
 */
package com.tortevio.android.memo.list;

public final class MemoListViewModelKey {
  public static String getViewModelClassName() {
    return "com.tortevio.android.memo.list.MemoListViewModel";
  }
}
