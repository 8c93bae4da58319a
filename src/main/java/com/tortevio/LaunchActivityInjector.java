package com.tortevio;

/**
 * Implemented by the generated activity component. LaunchActivityBase casts to it to inject.
 */
public interface LaunchActivityInjector {
  void injectActivity(LaunchActivity activity);
}
