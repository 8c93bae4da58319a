/*
 * Contract through which the generated component injects a CatalogZoomProductActivity's members.
 */
package com.tortevio.catalog.zoom;

public interface CatalogZoomProductActivityInjector {

  void injectActivity(CatalogZoomProductActivity activity);
}
