/*
 * Contract through which the generated component injects a CatalogZoomPageActivity's members.
 */
package com.tortevio.catalog.zoom;

public interface CatalogZoomPageActivityInjector {

  void injectActivity(CatalogZoomPageActivity activity);
}
