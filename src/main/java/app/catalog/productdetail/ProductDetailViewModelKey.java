/*
 * Provides that ViewModel class name as a key, passed through Dagger's null check.
 */
package app.catalog.productdetail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProductDetailViewModelKey implements Factory {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(ProductDetailViewModelClass.viewModelClassName());
  }
}
