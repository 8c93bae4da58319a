package app.catalog.productdetail;

import Og.a_2;
import Og.b_2;

import telnedor.TelneDorLauncher;

import com.tortevio.catalog.detail.product.detail.CatalogProductDetailFragment;

/**
 * Members injector of the `CatalogProductDetailFragment`: assigns
 * the `TelneDorLauncher` holder to the fragment's
 * `telneDorLauncher` field.
 */

public final class ProductDetailFragment_MembersInjector implements b_2<CatalogProductDetailFragment> {

  /**
   * Assigns the a_2 holder as given, without unwrapping it, so the fragment field must accept
   * a_2<TelneDorLauncher>.
   */
  public static void injectTelneDorLauncher(CatalogProductDetailFragment instance,
      a_2<TelneDorLauncher> telneDorLauncher) {
    instance.telneDorLauncher = telneDorLauncher;
  }
}
