package com.tortevio.catalog;

// Resource ids of the catalog module.
public final class CatalogResourceIdsSecond {

  /**
   * Both ids are compile-time constants that are inlined into callers at build time.
   */
  public static final int firstResourceId = 2131231675;

  public static final int secondResourceId = 2131231705;

}
