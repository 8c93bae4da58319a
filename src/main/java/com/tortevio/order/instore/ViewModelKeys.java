/*
 * Supplies the in-store order view model's class name as a key, and throws a NullPointerException
 * if the name provider returns null.
 */
package com.tortevio.order.instore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ViewModelKeys implements Factory {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelNames.viewModelClassName());
    }
}
