package com.tortevio;

/**
 * Implemented by the generated singleton component. Hilt_AuchanApplication casts to it to inject.
 */
public interface AuchanApplication_GeneratedInjector {
  void injectAuchanApplication(AuchanApplication application);
}
