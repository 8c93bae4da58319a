/*
 * Declares the single method through which an injector fills a DetailStoreFragment's fields.
 */
package com.tortevio.storemode.detail;

public interface DetailStoreFragment_GeneratedInjector {
  void injectDetailStoreFragment(DetailStoreFragment detailStoreFragment);
}
