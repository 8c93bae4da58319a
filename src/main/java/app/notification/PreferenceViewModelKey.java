package app.notification;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PreferenceViewModelKey implements Factory {
  // Key derived from the view model's class name.
  public static String getKey() {
    // Recomputed from the name on every call; no value is stored.
    return Preconditions.checkNotNullFromProvides(PreferenceViewModelName.getName());
  }
}
