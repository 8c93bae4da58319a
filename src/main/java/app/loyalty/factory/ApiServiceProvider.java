package app.loyalty.factory;

import ah.b_2;

import app.loyalty.api.LoyaltyCardApi;

import bh.a_2;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;
import com.tortevio.environment.model.Environment;

import hj.z_2;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements a_2 {
  /**
   * Builds the LoyaltyCardApi; the module method it calls is named provideLoyaltyService, and the
   * result passes through b_2.d.
   */
  public static LoyaltyCardApi provideApiService(Environment environment,
      z_2 okHttpClient, Retrofit.Builder builder) {
    return b_2.d(LoyaltyRepositoryModule.INSTANCE.provideLoyaltyService(environment, okHttpClient, builder));
  }
}
