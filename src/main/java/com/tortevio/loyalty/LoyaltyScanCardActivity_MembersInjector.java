/*
 * Stores a Lazy of LoyaltyCardNavigator into LoyaltyScanCardActivity's _router field. Dagger
 * resolves the navigator on the first get call.
 */
package com.tortevio.loyalty;

import dagger.MembersInjector;

import app.loyalty.card.LoyaltyCardNavigator;
import dagger.Lazy;

public abstract class LoyaltyScanCardActivity_MembersInjector implements MembersInjector<LoyaltyScanCardActivity> {
  public static void injectFactoryProvider(LoyaltyScanCardActivity instance,
      Lazy<LoyaltyCardNavigator> factoryProvider) {
    instance._router = factoryProvider;
  }
}
