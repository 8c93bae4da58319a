/*
 * Returns MemoListViewModelKey's class name after checkNotNullFromProvides, which throws on a null
 * value; a string literal is never null.
 */
package com.tortevio.android.memo.list;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class MemoListViewModelProvider implements Factory {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MemoListViewModelKey.getViewModelClassName());
  }
}
