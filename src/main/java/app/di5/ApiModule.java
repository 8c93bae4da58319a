package app.di5;

import app.cartapi.BffCartService;
import app.environment2.EnvironmentRepository;
import app.network.interceptors.GraviteeInterceptorFactory;
import hj.z_2;
import retrofit2.Retrofit;

public final class ApiModule implements bh.a_2 {

    public static BffCartService provideApi(GraviteeInterceptorFactory interceptorFactory, EnvironmentRepository environmentRepository, z_2 okHttpClient, Retrofit.Builder builder) {
        // Builds the cart API through CartModule.INSTANCE from these four dependencies. The result
        // is returned through ah.b_2.d.
        return ah.b_2.d(CartModule.INSTANCE.provideBffCartService(interceptorFactory, environmentRepository, okHttpClient, builder));
    }

}
