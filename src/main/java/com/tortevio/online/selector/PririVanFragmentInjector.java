package com.tortevio.online.selector;

/**
 * HiltPririVanFragment.inject() casts the generated component to this type.
 */
public interface PririVanFragmentInjector {
  void injectFragment(PririVanFragment fragment);
}
