package injection.modules;

import app.environment2.EnvironmentRepository;
import app.network.interceptors.GraviteeInterceptorFactory;

import app.order.api.BffOrderService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiServiceModule implements Factory
{
    /**
     * All four arguments go unchanged to createApiService. As with the other providers, the result
     * passes through Preconditions.checkNotNullFromProvides before returning.
     */
    public static BffOrderService provideApiService(GraviteeInterceptorFactory graviteeInterceptorFactory, EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, Retrofit.Builder builder)
    {
        BffOrderService bffOrderService = SelectorAction.INSTANCE.createApiService(graviteeInterceptorFactory, environmentRepository, okHttpClient, builder);
        return Preconditions.checkNotNullFromProvides(bffOrderService);
    }
}
