package api.service;

import app.network.interceptors.GraviteeInterceptorFactory;

import app.environment2.EnvironmentRepository;

import com.tortevio.environment.model.Environment;

import hj.z_2;

import retrofit2.Retrofit;

import ah.b_2;

import bh.a_2;

import voucher.VoucherApi;

public final class ApiServiceModule implements a_2 {
    public static VoucherApi provideApiService(GraviteeInterceptorFactory graviteeInterceptorFactory, EnvironmentRepository environmentRepository, Environment environment, z_2 client, Retrofit.Builder retrofitBuilder) {
        // All five dependencies go to ServiceFactory.INSTANCE unchanged, so this module holds no
        // configuration of its own.
        return b_2.d(ServiceFactory.INSTANCE.createService(graviteeInterceptorFactory, environmentRepository, environment, client, retrofitBuilder));
    }
}
