/*
 * Provides that view model class name as a key, after a not-null check that throws only if the
 * name were null.
 */
package app.orders;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OrderOnlineListViewModelKey implements Factory {

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(OrderOnlineListViewModelClassName.getClassName());
  }
}
