package com.tortevio.loyalty.ask;

/**
 * Implemented by the fragment component: injects {@link AskLoyaltyCardFragment}'s fields.
 */
public interface AskLoyaltyCardFragmentInjector {
  void injectAskLoyaltyCardFragment(AskLoyaltyCardFragment fragment);
}
