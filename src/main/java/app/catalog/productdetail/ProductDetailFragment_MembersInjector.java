package app.catalog.productdetail;

import dagger.Lazy;
import dagger.MembersInjector;

import telnedor.TelneDorLauncher;

import com.tortevio.catalog.detail.product.detail.CatalogProductDetailFragment;

/**
 * Members injector of the `CatalogProductDetailFragment`: assigns
 * the `TelneDorLauncher` holder to the fragment's
 * `telneDorLauncher` field.
 */

public abstract class ProductDetailFragment_MembersInjector implements MembersInjector<CatalogProductDetailFragment> {

  /**
   * Assigns the Lazy holder as given, without unwrapping it, so the fragment field must accept
   * Lazy<TelneDorLauncher>.
   */
  public static void injectTelneDorLauncher(CatalogProductDetailFragment instance,
      Lazy<TelneDorLauncher> telneDorLauncher) {
    instance._router = telneDorLauncher;
  }
}
