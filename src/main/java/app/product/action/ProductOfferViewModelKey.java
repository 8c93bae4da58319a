package app.product.action;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the key of the product offer view model.
 */
public abstract class ProductOfferViewModelKey implements Factory {
  /**
   * The key is built from the name in ProductOfferViewModelNames, not from a literal here.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ProductOfferViewModelNames.viewModelClassName());
  }
}
