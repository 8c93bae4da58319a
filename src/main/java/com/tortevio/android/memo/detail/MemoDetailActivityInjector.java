/*
 * Declares the call BaseMemoDetailActivity.inject() makes to inject a MemoDetailActivity.
 */
package com.tortevio.android.memo.detail;

public interface MemoDetailActivityInjector {
  void inject(MemoDetailActivity activity);
}
