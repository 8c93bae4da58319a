package app.di.provision;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.api.OrderApi;

import app.api.ReceiptsApi;

import app.loyalty.LoyaltyService;

import repository.OrderRepository;

/**
 * Static provider; the repository itself is built by ApiModule.instance, and the result passes
 * through Preconditions.checkNotNull.
 */
public abstract class CacheProvisionModule implements Factory {
  public static OrderRepository provideCache(Context context, OrderApi api, ReceiptsApi loyaltyApi,
      LoyaltyService loyaltyService) {
    // The ReceiptsApi arrives here under the name loyaltyApi and is passed on in that slot.
    return Preconditions.checkNotNull(ApiModule.INSTANCE.createOrderRepository(context, api, loyaltyApi, loyaltyService));
  }
}
