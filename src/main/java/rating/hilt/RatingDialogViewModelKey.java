package rating.hilt;

import ah.b_2;
import bh.a_2;

public final class RatingDialogViewModelKey implements a_2 {
  /**
   * The key is derived only from the class-name string, so it stays stable across instances.
   */
  public static String getViewModelKey() {
    return b_2.d(RatingDialogViewModelName.getViewModelClassName());
  }
}
