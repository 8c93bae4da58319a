/*
 * Returns that class name as a key after passing it through Dagger's not-null check for provided
 * values.
 */
package app.storelocator.inject;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class LocateListViewModelKeyProvider implements Factory {

    public static String key() {
        return Preconditions.checkNotNullFromProvides(LocateListViewModelClassName.className());
    }
}
