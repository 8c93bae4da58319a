package com.tortevio.loyalty;

import Og.b_2;

import app.loyalty.card.LoyaltyCardNavigator;

public final class LoyaltyScanCardActivity_MembersInjector implements b_2<LoyaltyScanCardActivity> {
  /**
   * Assigns the field directly; it must stay visible within this package.
   */
  public static void injectFactoryProvider(LoyaltyScanCardActivity instance,
      Og.a_2<LoyaltyCardNavigator> factoryProvider) {
    instance.routerProvider = factoryProvider;
  }
}
