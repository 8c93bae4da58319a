/*
 * Declares the hook that fills a catalog detail fragment's injected fields.
 */
package app.catalog.detail;

import com.tortevio.catalog.detail.CatalogDetailFragment;

public interface CatalogDetailInjector {
  void injectFragment(CatalogDetailFragment fragment);
}
