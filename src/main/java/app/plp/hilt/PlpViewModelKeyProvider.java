package app.plp.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the view model's class name as its Hilt map key.
public abstract class PlpViewModelKeyProvider implements Factory {
    public static String viewModelKey() {
        // The argument is a string literal, so this check never throws.
        return Preconditions.checkNotNullFromProvides(PlpViewModelName.viewModelClassName());
    }
}
