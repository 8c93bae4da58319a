package app.hours.ui;

import ah.b_2;

import bh.a_2;

public final class OpeningHoursViewModelNameProvider implements a_2 {
  /**
   * Same string as viewModelName(), returned only after it passes through b_2.d.
   */
  public static String viewModelNameWrapped() {
    return b_2.d(OpeningHoursViewModelName.viewModelName());
  }
}
