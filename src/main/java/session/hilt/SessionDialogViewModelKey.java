/*
 * Supplies the session dialog ViewModel class name as a key; checkNotNullFromProvides throws if
 * the name is null.
 */
package session.hilt;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SessionDialogViewModelKey implements Factory {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SessionDialogViewModelName.getViewModelClassName());
  }
}
