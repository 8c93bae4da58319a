/*
 * Lets the activity's generated Hilt component inject a StoreLocatorActivity.
 */
package com.tortevio.storelocator;

public interface ActivityInjector {
  void inject(StoreLocatorActivity activity);
}
