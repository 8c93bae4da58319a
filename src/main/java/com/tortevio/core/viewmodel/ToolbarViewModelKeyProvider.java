/*
 * Supplies the toolbar view-model key by passing ToolbarViewModelName's class-name string through
 * Dagger's non-null check.
 */
package com.tortevio.core.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ToolbarViewModelKeyProvider implements Factory {
  public static String getToolbarViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ToolbarViewModelName.getToolbarViewModelClassName());
  }
}
