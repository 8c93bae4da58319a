package com.tortevio.online.pdp;

/**
 * Implemented by the fragment component: injects {@link PDPFragment}'s fields.
 */
public interface PDPFragmentInjector {
  void injectPDPFragment(PDPFragment fragment);
}
