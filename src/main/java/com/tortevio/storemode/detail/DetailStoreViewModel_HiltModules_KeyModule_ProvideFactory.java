package com.tortevio.storemode.detail;

import injection.ClassNameMapper;

import provider.ClassKeyProvider;

/**
 * Stateless, so create() always returns one shared instance.
 */
public final class DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory implements ClassKeyProvider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The raw key goes through ClassNameMapper, so callers get the mapped name, not the literal.
    return ClassNameMapper.mapClassName(DetailStoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building INSTANCE until create() first runs. JVM class initialisation makes
   * that creation happen once.
   */
  private static final class InstanceHolder {
    private static final DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
