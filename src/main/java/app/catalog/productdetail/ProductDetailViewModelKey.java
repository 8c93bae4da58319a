package app.catalog.productdetail;

import ah.b_2;
import bh.a_2;

public final class ProductDetailViewModelKey implements a_2 {
  /**
   * Derived from the class name string, so both must change together.
   */
  public static String key() {
    return b_2.d(ProductDetailViewModelClass.viewModelClassName());
  }
}
