/*
 * A static provider for the dependency graph with no inputs and no state, so every call yields the
 * same string.
 */
package app.livedata2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ViewModelNameModule implements Factory {
  public static String provide() {
    // Supplies the LocateMapViewModelNames string, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(LocateMapViewModelNames.getViewModelClassName());
  }
}
