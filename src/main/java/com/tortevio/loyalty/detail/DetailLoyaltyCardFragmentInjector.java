package com.tortevio.loyalty.detail;

/**
 * Implemented by the fragment component: injects {@link DetailLoyaltyCardFragment}'s fields.
 */
public interface DetailLoyaltyCardFragmentInjector {
  void injectDetailLoyaltyCardFragment(DetailLoyaltyCardFragment fragment);
}
