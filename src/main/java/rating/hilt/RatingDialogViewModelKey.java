/*
 * Supplies the rating dialog ViewModel class name as a key; checkNotNullFromProvides throws if the
 * name is null.
 */
package rating.hilt;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RatingDialogViewModelKey implements Factory {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(RatingDialogViewModelName.getViewModelClassName());
  }
}
