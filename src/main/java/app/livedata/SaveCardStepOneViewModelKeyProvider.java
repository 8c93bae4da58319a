/*
 * Returns that class name as a key after passing it through Dagger's not-null check for provided
 * values.
 */
package app.livedata;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SaveCardStepOneViewModelKeyProvider implements Factory {

    public static String key() {
        return Preconditions.checkNotNullFromProvides(SaveCardStepOneViewModelClassName.className());
    }
}
