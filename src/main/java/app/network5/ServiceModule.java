package app.network5;

import api.SearchService;

import bh.a_2;

import com.tortevio.environment.model.Environment;

import hj.z_2;

import retrofit2.Retrofit;

public final
class ServiceModule implements a_2 {

    /**
     * Delegates to NetworkModule.INSTANCE, passing environment, client and builder through
     * unchanged, and the result goes through ah.b_2.d.
     */
    public static
    SearchService provideService(Environment environment,
                                 z_2 client,
                                 Retrofit.Builder builder) {
        return ah.b_2.d(NetworkModule.INSTANCE.provideSearchService(environment, client, builder));
    }

}
