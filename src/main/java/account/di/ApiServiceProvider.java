package account.di;

import accountapi.AccountApi;
import ah.b_2;
import app.environment2.EnvironmentRepository;
import app.network.interceptors.GraviteeInterceptorFactory;
import bh.a_2;
import hj.z_2;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements a_2 {
    public static AccountApi provideService(z_2 client, EnvironmentRepository environmentRepository, GraviteeInterceptorFactory factory, Retrofit.Builder builder) {
        return b_2.d(AccountModule.instance.provideAccountService(client, environmentRepository, factory, builder));
    }
}
