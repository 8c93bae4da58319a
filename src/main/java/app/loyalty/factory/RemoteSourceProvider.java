package app.loyalty.factory;

import ah.b_2;

import app.loyalty.api.VoucherApi;

import bh.a_2;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;
import com.tortevio.environment.model.Environment;

import hj.z_2;

import retrofit2.Retrofit;

public final class RemoteSourceProvider implements a_2 {
  /**
   * Builds the VoucherApi via provideVoucherService; the result passes through b_2.d before it is
   * returned.
   */
  public static VoucherApi provideRemoteSource(Environment environment, z_2 okHttpClient,
      Retrofit.Builder builder) {
    return b_2.d(LoyaltyRepositoryModule.INSTANCE.provideVoucherService(environment, okHttpClient, builder));
  }
}
