/*
 * Supplies the favorite ViewModel's class name as a key, with Dagger's provides-style null check
 * applied.
 */
package favorite.hilt;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class FavoriteViewModelKey implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FavoriteViewModelName.getClassName());
  }
}
