package injection.modules;

import app.environment2.EnvironmentRepository;
import app.network.interceptors.GraviteeInterceptorFactory;

import app.order.api.BffOrderService;
import injection.keys.ClassKeyProvider;
import injection.keys.ClassNameMapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule implements ClassKeyProvider
{
    /**
     * All four arguments go unchanged to createApiService. As with the other providers, the result
     * passes through ClassNameMapper.map before returning.
     */
    public static BffOrderService provideApiService(GraviteeInterceptorFactory graviteeInterceptorFactory, EnvironmentRepository environmentRepository, OkHttpClient okHttpClient, Retrofit.Builder builder)
    {
        BffOrderService bffOrderService = SelectorAction.INSTANCE.createApiService(graviteeInterceptorFactory, environmentRepository, okHttpClient, builder);
        return ClassNameMapper.map(bffOrderService);
    }
}
