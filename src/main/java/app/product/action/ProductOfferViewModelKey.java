package app.product.action;

/**
 * Provides the key of the product offer view model.
 */
public final class ProductOfferViewModelKey implements bh.a_2 {
  /**
   * The key is built from the name in ProductOfferViewModelNames, not from a literal here.
   */
  public static String viewModelKey() {
    return ah.b_2.d(ProductOfferViewModelNames.viewModelClassName());
  }
}
