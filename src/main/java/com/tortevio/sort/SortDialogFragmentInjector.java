package com.tortevio.sort;

/**
 * The Hilt component implements this to inject the members of a SortDialogFragment.
 */
public interface SortDialogFragmentInjector {
  void injectSortDialogFragment(SortDialogFragment sortDialogFragment);
}
