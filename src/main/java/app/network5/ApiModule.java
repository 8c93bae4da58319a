/*
 * Provides a SearchRepository for Dagger, and throws if SearchModule's result is null via
 * checkNotNullFromProvides.
 */
package app.network5;

import app.search.SearchApi;

import dagger.internal.Factory;

import app.storage2.KeyValueStore;

import search.SearchRepository;
import dagger.internal.Preconditions;

public abstract
class ApiModule implements Factory {

    /**
     * Builds nothing itself: the service and cache go to SearchModule.INSTANCE.
     */
    public static
    SearchRepository provideApi(SearchApi service,
                          KeyValueStore cache) {
        // checkNotNullFromProvides returns a non-null argument unchanged, so callers receive
        // SearchModule's repository itself.
        return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideRepository(service, cache));
    }

}
