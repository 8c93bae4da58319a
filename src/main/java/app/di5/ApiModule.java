package app.di5;

import app.cart.bff.BffCartService;
import app.environment2.EnvironmentRepository;
import app.network.interceptors.GraviteeInterceptorFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ApiModule implements Factory {

    public static BffCartService provideApi(GraviteeInterceptorFactory interceptorFactory, EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, Retrofit.Builder builder) {
        // Builds the cart API through CartModule.INSTANCE from these four dependencies. The result
        // is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(CartModule.INSTANCE.provideBffCartService(interceptorFactory, environmentRepository, okHttpClient, builder));
    }

}
