/*
 * Supplies the fully qualified class name of the catalog product detail ViewModel.
 */
package app.catalog.productdetail;

public final class ProductDetailViewModelClass {

  public static String viewModelClassName() {
    return "com.tortevio.catalog.detail.product.detail.CatalogProductDetailViewModel";
  }

}
