/*
 * Supplies the filter view-model key by passing FilterViewModelName's class-name string through
 * Dagger's non-null check.
 */
package com.tortevio.filter.products;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FilterViewModelKeyProvider implements Factory {
  public static String getFilterViewModelKey() {
    return Preconditions.checkNotNullFromProvides(FilterViewModelName.getFilterViewModelClassName());
  }
}
