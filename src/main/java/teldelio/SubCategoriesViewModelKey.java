/*
 * Returns the subcategories view model's class-name string as a key. It reads the string from
 * SubCategoriesViewModelName and passes it through checkNotNullFromProvides, which throws on null.
 */
package teldelio;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SubCategoriesViewModelKey implements Factory{
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SubCategoriesViewModelName.getViewModelName());
  }

}
