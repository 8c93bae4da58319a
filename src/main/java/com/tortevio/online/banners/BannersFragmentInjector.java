package com.tortevio.online.banners;

/**
 * Implemented by the fragment component: injects {@link BannersFragment}'s fields.
 */
public interface BannersFragmentInjector {
  void injectBannersFragment(BannersFragment fragment);
}
