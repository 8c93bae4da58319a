/*
 * Exposes that ViewModel class name as a key and passes it through Dagger's non-null check for
 * provided values.
 */
package app.catalog.ui;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ViewModelKeyProvider implements Factory {

  public static String viewModelKey(){
    return Preconditions.checkNotNullFromProvides(ViewModelClassNames.viewModelClassName());
  }
}
