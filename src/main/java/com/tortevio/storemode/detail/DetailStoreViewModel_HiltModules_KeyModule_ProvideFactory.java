/*
 * Supplies the DetailStoreViewModel key string as a Factory. get and the static provide both
 * return KeyModule's string. create returns one shared instance kept in a nested holder class,
 * which is built on first access to that holder.
 */
package com.tortevio.storemode.detail;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key is checked for null on its way out.
    return Preconditions.checkNotNullFromProvides(DetailStoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
