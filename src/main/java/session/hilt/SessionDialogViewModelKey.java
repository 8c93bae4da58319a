package session.hilt;

import ah.b_2;
import bh.a_2;

public final class SessionDialogViewModelKey implements a_2 {
  /**
   * The key depends only on the class-name string.
   */
  public static String getViewModelKey() {
    return b_2.d(SessionDialogViewModelName.getViewModelClassName());
  }
}
