/*
 * Declares the injection entry point that FilterActivityBase calls to fill a FilterActivity.
 */
package com.tortevio.filter.products;

public interface FilterActivityComponent {
  void inject(FilterActivity activity);
}
