/*
 * Contract through which the generated component injects a CatalogActivity's members.
 */
package com.tortevio.catalog;

public interface CatalogActivityInjector {

  void injectActivity(CatalogActivity activity);
}
