/*
 * Contract through which the generated component injects a BaseUpdateActivity's members.
 */
package com.tortevio.core;

public interface BaseActivityInjector {

  void injectActivity(BaseUpdateActivity activity);
}
