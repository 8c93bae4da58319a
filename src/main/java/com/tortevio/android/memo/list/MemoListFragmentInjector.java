/*
 * Assigns a ready MemoDetailCallbacks instance to MemoListFragment.router, not a Lazy handle like
 * the activity's.
 */
package com.tortevio.android.memo.list;

import dagger.MembersInjector;

public abstract class MemoListFragmentInjector implements MembersInjector<MemoListFragment> {
  public static void injectViewModelFactory(MemoListFragment instance,
      router.MemoDetailCallbacks router) {
    instance.router = router;
  }
}
