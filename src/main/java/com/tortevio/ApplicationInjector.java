package com.tortevio;

/**
 * Implemented by the generated singleton component. InjectableApplicationBase casts to it to inject.
 */
public interface ApplicationInjector {
  void injectApplication(AuchanApplication application);
}
