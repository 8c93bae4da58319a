/*
 * Supplies a fixed view model class name as a provided value, failing if it is null.
 */
package app.hilt.cgu;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CGUViewModelKeyProvider implements Factory {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(CGUViewModelNames.viewModelClassName());
  }
}
