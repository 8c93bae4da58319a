/*
 * Exposes one static factory for the LoyaltyService. It passes the Android context, the auth
 * repository and four API clients to the module singleton's provideLoyaltyRepository, and
 * Preconditions.checkNotNullFromProvides throws if the result is null.
 */
package app.loyalty.factory;

import dagger.internal.Preconditions;

import app.auth2.AuthRepository;
import app.loyalty.LoyaltyService;
import app.loyalty.api.LoyaltyCardApi;
import app.loyalty.api.PasskitApi;
import app.loyalty.api.VoucherApi;

import android.content.Context;

import dagger.internal.Factory;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;

import loyalty.api.LoyaltyPreferencesApi;

public abstract class ContextRepositoryProvider implements Factory {
  public static LoyaltyService provideContextRepository(Context context,
      AuthRepository authRepository, LoyaltyCardApi loyaltyService,
      LoyaltyPreferencesApi environmentService, PasskitApi walletService,
      VoucherApi remoteSource) {
    // The module call is positional, so environmentService carries the LoyaltyPreferencesApi,
    // walletService the PasskitApi and remoteSource the VoucherApi.
    return Preconditions.checkNotNullFromProvides(LoyaltyRepositoryModule.INSTANCE.provideLoyaltyRepository(context, authRepository, loyaltyService, environmentService, walletService, remoteSource));
  }
}
