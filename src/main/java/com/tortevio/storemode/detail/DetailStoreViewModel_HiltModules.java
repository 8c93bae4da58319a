/*
 * Groups two nested modules for DetailStoreViewModel: one binds it as a ViewModel, and the other
 * supplies its fully qualified class name as a string key.
 */
package com.tortevio.storemode.detail;

import androidx.lifecycle.ViewModel;

public final class DetailStoreViewModel_HiltModules {
  private DetailStoreViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DetailStoreViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.tortevio.storemode.detail.DetailStoreViewModel";
    }
  }
}
