package app.loyalty.factory;

import ah.b_2;

import app.auth2.AuthRepository;
import app.loyalty.LoyaltyService;
import app.loyalty.api.LoyaltyCardApi;
import app.loyalty.api.PasskitApi;
import app.loyalty.api.VoucherApi;

import android.content.Context;

import bh.a_2;

import com.tortevio.android.loyalty.di.LoyaltyRepositoryModule;

import loyalty.api.LoyaltyPreferencesApi;

public final class ContextRepositoryProvider implements a_2 {
  /**
   * Parameter names differ from their types: loyaltyService is a LoyaltyCardApi,
   * environmentService a LoyaltyPreferencesApi, walletService a PasskitApi, remoteSource a
   * VoucherApi.
   */
  public static LoyaltyService provideContextRepository(Context context,
      AuthRepository authRepository, LoyaltyCardApi loyaltyService,
      LoyaltyPreferencesApi environmentService, PasskitApi walletService,
      VoucherApi remoteSource) {
    return b_2.d(LoyaltyRepositoryModule.INSTANCE.provideLoyaltyRepository(context, authRepository, loyaltyService, environmentService, walletService, remoteSource));
  }
}
