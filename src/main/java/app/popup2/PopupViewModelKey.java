/*
 * Supplies the class-name string from PopupViewModelNames as a key, passing it through Dagger's
 * non-null check.
 */
package app.popup2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PopupViewModelKey implements Factory {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PopupViewModelNames.getViewModelClassName());
    }
}
