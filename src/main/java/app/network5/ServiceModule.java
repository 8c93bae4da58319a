package app.network5;

import api.SearchService;

import dagger.internal.Factory;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final
class ServiceModule implements Factory {

    /**
     * Delegates to NetworkModule.INSTANCE, passing environment, client and builder through
     * unchanged, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static
    SearchService provideService(Environment environment,
                                 OkHttpClient client,
                                 Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSearchService(environment, client, builder));
    }

}
