/*
 * Static helpers that write dependencies straight into a CatalogPageListFragment's fields; each
 * call overwrites its field, so only the last value assigned stays.
 */
package app.catalog.ui;

import com.tortevio.browsertabs.BrowserTabs;
import com.tortevio.catalog.detail.page.CatalogPageListFragment;
import dagger.Lazy;
import dagger.MembersInjector;
import telnedor.TelneDorLauncher;

public abstract class CatalogPageMembersInjector implements MembersInjector<CatalogPageListFragment> {

  public static void injectViewModelFactory(CatalogPageListFragment instance,
      Lazy<TelneDorLauncher> viewModelFactory) {
    // The Lazy launcher is stored in the fragment's _router field.
    instance._router = viewModelFactory;
  }

  public static void injectBrowserTabs(CatalogPageListFragment instance, BrowserTabs browserTabs) {
    instance.browserTabs = browserTabs;
  }
}
