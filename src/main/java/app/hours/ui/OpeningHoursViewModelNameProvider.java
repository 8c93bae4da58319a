package app.hours.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OpeningHoursViewModelNameProvider implements Factory {
  /**
   * Same string as viewModelName(), returned only after it passes through Preconditions.checkNotNullFromProvides.
   */
  public static String viewModelNameWrapped() {
    return Preconditions.checkNotNullFromProvides(OpeningHoursViewModelName.viewModelName());
  }
}
