/*
 * Declares the injection call that MemoListFragmentBase.inject makes on the fragment's component.
 */
package com.tortevio.android.memo.list;

public interface MemoListFragmentComponent {
  void inject(MemoListFragment memoListFragment);
}
