package app.network5;

import api.SearchService;

import dagger.internal.Factory;

import cache.InsensitiveCache;

import repository.Repository;
import dagger.internal.Preconditions;

public final
class ApiModule implements Factory {

    /**
     * Builds nothing itself: the service and cache go to NetworkModule.INSTANCE.
     */
    public static
    Repository provideApi(SearchService service,
                          InsensitiveCache cache) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRepository(service, cache));
    }

}
