/*
 * Stores a dagger Lazy router in MemoListActivity._router, so the router is built only when it is
 * first requested.
 */
package com.tortevio.android.memo.list;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class MemoListActivityInjector implements MembersInjector<MemoListActivity> {
  public static void injectViewModelFactory(MemoListActivity instance, Lazy<router.MemoDetailCallbacks> router) {
    instance._router = router;
  }
}
