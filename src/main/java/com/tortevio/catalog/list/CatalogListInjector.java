package com.tortevio.catalog.list;

/**
 * CatalogListFragmentBase.inject casts the generated component to this type.
 */
public interface CatalogListInjector {

  void injectCatalogList(CatalogListFragment fragment);
}
