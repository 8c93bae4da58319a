package app.zendevan;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AddProductZendevanViewModelKey implements Factory {
    public static String getViewModelKey() {
        // The key is derived solely from the class-name string in AddProductZendevanViewModelNames.
        return Preconditions.checkNotNullFromProvides(AddProductZendevanViewModelNames.getViewModelClassName());
    }
}
