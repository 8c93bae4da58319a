/*
 * Exposes one static factory for the VoucherApi that passes its three arguments, in order, to the
 * module singleton. The class is abstract, so it is reached through that static method.
 */
package app.loyalty.factory;

import dagger.internal.Preconditions;

import app.loyalty.api.VoucherApi;

import dagger.internal.Factory;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;
import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RemoteSourceProvider implements Factory {
  /**
   * Builds the VoucherApi via provideVoucherService; the result passes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static VoucherApi provideRemoteSource(Environment environment, OkHttpClient okHttpClient,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(LoyaltyRepositoryModule.INSTANCE.provideVoucherService(environment, okHttpClient, builder));
  }
}
