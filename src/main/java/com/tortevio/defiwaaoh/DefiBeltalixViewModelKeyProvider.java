/*
 * Supplies the DefiBeltalix view-model key by passing DefiBeltalixViewModelName's class-name
 * string through Dagger's non-null check.
 */
package com.tortevio.defiwaaoh;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class DefiBeltalixViewModelKeyProvider implements Factory {
  public static String getDefiBeltalixViewModelKey() {
    return Preconditions.checkNotNullFromProvides(DefiBeltalixViewModelName.getDefiBeltalixViewModelClassName());
  }
}
