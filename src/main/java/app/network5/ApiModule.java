package app.network5;

import api.SearchService;

import bh.a_2;

import cache.InsensitiveCache;

import repository.Repository;

public final
class ApiModule implements a_2 {

    /**
     * Builds nothing itself: the service and cache go to NetworkModule.INSTANCE.
     */
    public static
    Repository provideApi(SearchService service,
                          InsensitiveCache cache) {
        return ah.b_2.d(NetworkModule.INSTANCE.provideRepository(service, cache));
    }

}
