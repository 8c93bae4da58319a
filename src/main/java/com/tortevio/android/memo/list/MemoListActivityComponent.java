/*
 * Declares the injection call that MemoListActivityBase.inject makes on the activity's component.
 */
package com.tortevio.android.memo.list;

public interface MemoListActivityComponent {
  void inject(MemoListActivity memoListActivity);
}
