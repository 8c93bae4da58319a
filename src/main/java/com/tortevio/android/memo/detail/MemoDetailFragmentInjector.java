/*
 * Declares the call BaseMemoDetailFragment.inject() makes to inject a MemoDetailFragment.
 */
package com.tortevio.android.memo.detail;

public interface MemoDetailFragmentInjector {
  void inject(MemoDetailFragment fragment);
}
