/*
 * Supplies the class name that ProductOfferViewModelKey returns as the view model key.
 */
package app.product.action;

public final class ProductOfferViewModelNames {
  public static String viewModelClassName() {
    return "com.tortevio.product.offer.ProductOfferViewModel";
  }
}
