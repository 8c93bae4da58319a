package app.network5;

import app.search.SearchApi;

import dagger.internal.Factory;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public abstract
class ServiceModule implements Factory {

    /**
     * Delegates to SearchModule.INSTANCE, passing environment, client and builder through
     * unchanged, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static
    SearchApi provideService(Environment environment,
                                 OkHttpClient client,
                                 Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSearchService(environment, client, builder));
    }

}
