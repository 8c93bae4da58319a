package com.tortevio.catalog.detail.product;

/**
 * CatalogProductFragmentBase.inject casts the generated component to this type.
 */
public interface CatalogProductInjector {

  void injectCatalogProduct(CatalogProductFragment fragment);
}
