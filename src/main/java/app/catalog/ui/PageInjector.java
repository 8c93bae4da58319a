/*
 * Declares the one injection call that InjectableFragment makes on its generated component.
 */
package app.catalog.ui;

import com.tortevio.catalog.detail.page.CatalogPageListFragment;

public interface PageInjector {

  void injectPage(CatalogPageListFragment fragment);
}
