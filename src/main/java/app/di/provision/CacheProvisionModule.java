package app.di.provision;

import android.content.Context;

import factories.ClassKeyProvider;

import checks.ClassNameMapper;

import app.api.OrderApi;

import app.api.ReceiptsApi;

import app.loyalty.LoyaltyService;

import app.repository.OrderRepository;

/**
 * Static provider; the repository itself is built by ApiModule.instance, and the result passes
 * through ClassNameMapper.checkNotNull.
 */
public final class CacheProvisionModule implements ClassKeyProvider {
  public static OrderRepository provideCache(Context context, OrderApi api, ReceiptsApi loyaltyApi,
      LoyaltyService loyaltyService) {
    // The ReceiptsApi arrives here under the name loyaltyApi and is passed on in that slot.
    return ClassNameMapper.checkNotNull(ApiModule.instance.createOrderRepository(context, api, loyaltyApi, loyaltyService));
  }
}
